package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase

import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitTrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverterArguments
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.CorrectAndSaveTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlanDTOConverter
import com.tortevo.mobile.core.usecases.runAsyncAwait
import javax.inject.Inject

/**
 * Creates a plan on the server as one of the user's own plans and saves the server's plan, with
 * its new code, in the local database; the result is that plan, or the failure.
 */
class CreateOwnTrainingPlanUseCase @Inject constructor(
    private val api: AdvancedWorkoutsApi,
    private val exercisesConverter: ExercisesToSubmitExercisesDTOConverter,
    private val objectMapper: ObjectMapper,
    private val converter: TrainingPlanDTOConverter,
    private val correctAndSaveTrainingPlansUseCase: CorrectAndSaveTrainingPlansUseCase
) {
    suspend operator fun invoke(trainingPlanWithExercises: TrainingPlanWithExercises): Result<TrainingPlanWithExercises> = runCatching {
        runAsyncAwait {
            val body = api.createTrainingPlan(exercisesConverter.toSubmitTrainingPlanDTO(trainingPlanWithExercises))
            val created = converter.convert(objectMapper.readValue(body, TrainingPlanDTO::class.java))
            correctAndSaveTrainingPlansUseCase(listOf(created))
            created
        }
    }
}

/** The plan as it is sent to be created or updated: its label and its exercises with their values. */
internal fun ExercisesToSubmitExercisesDTOConverter.toSubmitTrainingPlanDTO(trainingPlanWithExercises: TrainingPlanWithExercises) =
    SubmitTrainingPlanDTO(
        label = trainingPlanWithExercises.trainingPlan.label,
        plannedExercises = convert(ExercisesToSubmitExercisesDTOConverterArguments(exercises = trainingPlanWithExercises.planedExercises)).exercises
    )
