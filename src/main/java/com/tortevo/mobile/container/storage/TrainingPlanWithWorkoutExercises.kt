package com.tortevo.mobile.container.storage

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan

/**
 * A stored plan with its stored exercises, in the plan's order: a row of training_plans with the
 * rows of workout_exercises that carry its code.
 */
data class TrainingPlanWithWorkoutExercises(
    val trainingPlan: TrainingPlan,
    val exercises: List<AdvancedWorkoutsExercise>
)
