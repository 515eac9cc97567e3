package com.tortevo.mobile.advanced_workouts.training_plans.create.presenter

import android.os.Parcelable
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import kotlinx.parcelize.Parcelize

/** The plan to create (flowType 0) or edit (flowType 1), with its exercises. */
@Parcelize
data class CreateTemplatePresenterArgs(
    val flowType: Int,
    val trainingPlanWithExercises: TrainingPlanWithExercises
) : Parcelable
