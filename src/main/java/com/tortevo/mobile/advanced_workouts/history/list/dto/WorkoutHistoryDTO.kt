package com.tortevo.mobile.advanced_workouts.history.list.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A workout of the user's history, as the workouts API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WorkoutHistoryDTO(
    val code: String? = null,
    val completedAt: String? = null
)
