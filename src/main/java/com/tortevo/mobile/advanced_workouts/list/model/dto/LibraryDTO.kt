package com.tortevo.mobile.advanced_workouts.list.model.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An exercise library, as the exercise-libraries API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LibraryDTO(
    val code: String? = null,
    val label: String? = null,
    val exercises: List<ExerciseDTO> = emptyList()
)
