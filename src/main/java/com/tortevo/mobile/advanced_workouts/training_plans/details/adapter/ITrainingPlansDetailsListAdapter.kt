package com.tortevo.mobile.advanced_workouts.training_plans.details.adapter

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises

/**
 * The list of a plan's details, as its screen sees it.
 */
interface ITrainingPlansDetailsListAdapter {

    /** What the list shows: the plan and the state of its weight recommendation. */
    data class Payload(
        val trainingPlanWithExercises: TrainingPlanWithExercises,
        val weightRecommendationState: WeightRecommendationState?
    )

    fun setDataToDisplay(data: Payload)

    fun getExercisePosition(item: AdvancedWorkoutsExercise): Int

    /** The exercise's row shows the tooltip of its trainer note once. */
    fun showTrainerTooltipFor(exercise: AdvancedWorkoutsExercise)

    /** The exercise's row shows the tooltip of its details once. */
    fun showDetailsTooltipFor(exercise: AdvancedWorkoutsExercise)

    fun updateExerciseItem(exercise: AdvancedWorkoutsExercise)
}
