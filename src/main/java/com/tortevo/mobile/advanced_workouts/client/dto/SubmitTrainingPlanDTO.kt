package com.tortevo.mobile.advanced_workouts.client.dto

/**
 * A workout plan as it is created or updated.
 */
data class SubmitTrainingPlanDTO(
    val label: String,
    val plannedExercises: List<SubmitExerciseDTO> = emptyList()
)
