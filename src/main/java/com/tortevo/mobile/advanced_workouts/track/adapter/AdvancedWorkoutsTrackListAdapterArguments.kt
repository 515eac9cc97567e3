package com.tortevo.mobile.advanced_workouts.track.adapter

import android.os.Parcelable
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import kotlinx.parcelize.Parcelize

/**
 * What the exercise list of a workout or plan shows: the exercises, whether they can be checked,
 * which one is expanded, and the weight-recommendation row.
 */
@Parcelize
data class AdvancedWorkoutsTrackListAdapterArguments(
    val exercises: List<AdvancedWorkoutsExercise> = emptyList(),
    val isCheckEnabled: Boolean = false,
    val expandedExerciseCode: String? = null,
    val weightRecommendationState: WeightRecommendationState? = null,
    val isWeightRecommendationComponentEnable: Boolean = true,
    val isWorkoutProgressSaving: Boolean = false,
    val shouldRetrieveDefaultExercises: Boolean = false,
    val disableDidComplete: Boolean = false
) : Parcelable
