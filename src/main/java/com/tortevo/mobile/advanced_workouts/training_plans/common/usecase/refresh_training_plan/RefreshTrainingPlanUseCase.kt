package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlanDTOConverter
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import com.tortevo.mobile.core.usecases.runAsyncAwait
import javax.inject.Inject

/**
 * Loads one plan from the server and saves it in the local database; the result is the plan as
 * saved (as the server sent it when a local change of it waits to be sent), or the failure.
 */
class RefreshTrainingPlanUseCase @Inject constructor(
    trainingPlansDAO: TrainingPlansDAO,
    private val converter: TrainingPlanDTOConverter,
    private val advancedWorkoutApi: AdvancedWorkoutsApi,
    private val correctAndSaveTrainingPlansUseCase: CorrectAndSaveTrainingPlansUseCase
) {
    suspend operator fun invoke(trainingPlanCode: String): Result<TrainingPlanWithExercises> = runCatching {
        runAsyncAwait {
            val trainingPlan = converter.convert(advancedWorkoutApi.getTrainingPlan(trainingPlanCode))
            correctAndSaveTrainingPlansUseCase(listOf(trainingPlan)).singleOrNull() ?: trainingPlan
        }
    }
}
