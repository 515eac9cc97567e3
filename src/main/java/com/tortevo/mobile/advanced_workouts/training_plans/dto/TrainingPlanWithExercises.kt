/*
 * Parcelable pairing of a TrainingPlan with its exercise list; @Parcelize supplies the parceling
 * code, and both defaults allow an empty instance.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.dto

import android.annotation.SuppressLint
import android.os.Parcelable

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TrainingPlanWithExercises(
    val trainingPlan: TrainingPlan = TrainingPlan(),
    val planedExercises: List<AdvancedWorkoutsExercise> = listOf()
) : Parcelable {

    /**
     * Fixed plan-type strings for callers to compare against; nothing in this class reads them.
     */
    companion object {
        const val TYPE_OWN = "user_own"
        const val TYPE_TENANT = "tenant_specific"
        const val TYPE_TRAINER = "assigned_by_trainer"
    }
}
