package com.tortevo.mobile.advanced_workouts.converter

import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.container.storage.TrainingPlanWithWorkoutExercises
import javax.inject.Inject

/**
 * A stored plan as the screens and use cases take it.
 */
class TrainingPlanWithExercisesFromDatabaseConverter @Inject constructor() {

    fun convert(entity: TrainingPlanWithWorkoutExercises) =
        TrainingPlanWithExercises(trainingPlan = entity.trainingPlan, planedExercises = entity.exercises)
}
