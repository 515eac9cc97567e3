package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase

import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.CorrectAndSaveTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlanDTOConverter
import com.tortevo.mobile.core.usecases.runAsyncAwait
import javax.inject.Inject

/**
 * Sends an edited plan to the server under its code and saves the server's plan in the local
 * database; the result is that plan, or the failure.
 */
class UpdateTrainingPlanUseCase @Inject constructor(
    private val api: AdvancedWorkoutsApi,
    private val exercisesConverter: ExercisesToSubmitExercisesDTOConverter,
    private val objectMapper: ObjectMapper,
    private val converter: TrainingPlanDTOConverter,
    private val correctAndSaveTrainingPlansUseCase: CorrectAndSaveTrainingPlansUseCase
) {
    suspend operator fun invoke(trainingPlanWithExercises: TrainingPlanWithExercises): Result<TrainingPlanWithExercises> = runCatching {
        runAsyncAwait {
            val body = api.updateTrainingPlan(
                exercisesConverter.toSubmitTrainingPlanDTO(trainingPlanWithExercises),
                trainingPlanWithExercises.trainingPlan.code
            )
            val updated = converter.convert(objectMapper.readValue(body, TrainingPlanDTO::class.java))
            correctAndSaveTrainingPlansUseCase(listOf(updated))
            updated
        }
    }
}
