package com.tortevo.mobile.advanced_workouts.list.model.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An exercise of a library, as the exercise-libraries API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExerciseDTO(
    val code: String? = null,
    val label: String? = null
)
