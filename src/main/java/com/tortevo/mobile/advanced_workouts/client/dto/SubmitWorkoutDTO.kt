package com.tortevo.mobile.advanced_workouts.client.dto

/**
 * A finished workout as it is submitted: completedAt is an ISO-8601 time in timezoneId.
 */
data class SubmitWorkoutDTO(
    val timezoneId: String,
    val completedAt: String,
    val exercises: List<SubmitExerciseDTO>,
    val trainingPlanCode: String?
)
