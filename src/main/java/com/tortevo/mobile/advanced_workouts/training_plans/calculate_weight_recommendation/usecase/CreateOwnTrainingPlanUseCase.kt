package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase

import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitTrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverterArguments
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.usecases.runAsyncAwait
import javax.inject.Inject

/**
 * Creates a plan on the server as one of the user's own plans, then loads the server's plan, with
 * its new code, into the local database; the result is that plan, or the failure.
 */
class CreateOwnTrainingPlanUseCase @Inject constructor(
    private val api: AdvancedWorkoutsApi,
    private val exercisesConverter: ExercisesToSubmitExercisesDTOConverter,
    private val objectMapper: ObjectMapper,
    private val refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase
) {
    suspend operator fun invoke(trainingPlanWithExercises: TrainingPlanWithExercises): Result<TrainingPlanWithExercises> =
        runCatching { runAsyncAwait { api.createTrainingPlan(exercisesConverter.toSubmitTrainingPlanDTO(trainingPlanWithExercises)) } }
            .mapCatching { refreshTrainingPlanUseCase(objectMapper.readTree(it).path("code").asText()).getOrThrow() }
}

/** The plan as it is sent to be created or updated: its label and its exercises with their values. */
internal fun ExercisesToSubmitExercisesDTOConverter.toSubmitTrainingPlanDTO(trainingPlanWithExercises: TrainingPlanWithExercises) =
    SubmitTrainingPlanDTO(
        label = trainingPlanWithExercises.trainingPlan.label,
        plannedExercises = convert(ExercisesToSubmitExercisesDTOConverterArguments(exercises = trainingPlanWithExercises.planedExercises)).exercises
    )
