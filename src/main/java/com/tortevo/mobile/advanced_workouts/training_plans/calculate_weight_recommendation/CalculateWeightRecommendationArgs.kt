package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation

import android.os.Parcelable
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import kotlinx.parcelize.Parcelize

/**
 * What the weight calculation starts from: an own plan being edited (updated, then calculated), an
 * own plan being created (created, then calculated), or the code of a plan to copy as an own plan
 * and calculate.
 */
sealed class CalculateWeightRecommendationArgs : Parcelable {

    @Parcelize
    data class EditedOwnTrainingPlanWithExercisesArg(val data: TrainingPlanWithExercises) : CalculateWeightRecommendationArgs()

    @Parcelize
    data class CreatedOwnTrainingPlanWithExercisesArg(val data: TrainingPlanWithExercises) : CalculateWeightRecommendationArgs()

    @Parcelize
    data class TrainingPlanIdArg(val data: String) : CalculateWeightRecommendationArgs()
}
