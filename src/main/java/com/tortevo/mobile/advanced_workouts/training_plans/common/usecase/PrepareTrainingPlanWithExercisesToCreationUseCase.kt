/*
 * Readies a training plan for creation by setting its timestamps and giving every planned exercise
 * a new identifier. It returns changed copies and leaves the input untouched.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase

import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import javax.inject.Inject

class PrepareTrainingPlanWithExercisesToCreationUseCase @Inject constructor(
    private val systemUtils: ISystemUtils
) {
    operator fun invoke(trainingPlanWithExercises: TrainingPlanWithExercises): TrainingPlanWithExercises {
        // One formatted timestamp is used for both fields, so a new plan gets equal createdAt and
        // updatedAt.
        val now = ISO8601DateFormatter.format(systemUtils.currentTime())
        // A non-empty createdAt is kept and an empty one becomes now. updatedAt is always
        // overwritten.
        val plan = trainingPlanWithExercises.trainingPlan.let {
            it.copy(
                createdAt = it.createdAt.takeIf { createdAt -> createdAt.isNotEmpty() } ?: now,
                updatedAt = now
            )
        }
        // Each exercise gets its own System.nanoTime read, taken in list order.
        val exercises = trainingPlanWithExercises.planedExercises.map { exercise ->
            exercise.copy(
                uniqueIdentifier = System.nanoTime() // Unique for each exercise
            )
        }
        return trainingPlanWithExercises
            .copy(
                trainingPlan = plan,
                planedExercises = exercises
            )
    }
}
