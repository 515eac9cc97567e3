/*
 * Loads one training plan by its code from TrainingPlansDAO and turns the stored row into a
 * TrainingPlanWithExercises with the database converter. It wraps the outcome in a Result.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase

import com.tortevo.mobile.advanced_workouts.converter.TrainingPlanWithExercisesFromDatabaseConverter
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import javax.inject.Inject

class GetTrainingPlanByCodeUseCase @Inject constructor(
    private val trainingPlansDAO: TrainingPlansDAO,
    private val fromDatabaseConverter: TrainingPlanWithExercisesFromDatabaseConverter
) {
    suspend operator fun invoke(code: String): Result<TrainingPlanWithExercises?> {
        return try {
            // A code with no matching row gives success(null), not a failure, and the converter is
            // skipped.
            Result.success(trainingPlansDAO.getTrainingPlanByIdAsync(code)?.let {
                fromDatabaseConverter.convert(it)
            })
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }
}
