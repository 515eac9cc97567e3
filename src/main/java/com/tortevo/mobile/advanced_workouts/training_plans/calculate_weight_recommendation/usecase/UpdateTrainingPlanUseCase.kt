package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.usecases.runAsyncAwait
import javax.inject.Inject

/**
 * Sends an edited plan to the server under its code, then loads the server's plan into the local
 * database; the result is that plan, or the failure.
 */
class UpdateTrainingPlanUseCase @Inject constructor(
    private val api: AdvancedWorkoutsApi,
    private val exercisesConverter: ExercisesToSubmitExercisesDTOConverter,
    private val refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase
) {
    suspend operator fun invoke(trainingPlanWithExercises: TrainingPlanWithExercises): Result<TrainingPlanWithExercises> {
        val code = trainingPlanWithExercises.trainingPlan.code
        return runCatching { runAsyncAwait { api.updateTrainingPlan(exercisesConverter.toSubmitTrainingPlanDTO(trainingPlanWithExercises), code) } }
            .mapCatching { refreshTrainingPlanUseCase(code).getOrThrow() }
    }
}
