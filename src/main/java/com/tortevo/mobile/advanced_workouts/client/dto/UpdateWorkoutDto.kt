package com.tortevo.mobile.advanced_workouts.client.dto

/**
 * The changes to a submitted workout.
 */
data class UpdateWorkoutDto(
    val completedAt: String? = null,
    val timezoneId: String? = null
)
