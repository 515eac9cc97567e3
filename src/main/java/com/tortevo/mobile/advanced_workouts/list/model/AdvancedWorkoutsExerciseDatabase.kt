package com.tortevo.mobile.advanced_workouts.list.model

/**
 * A finished exercise as the device keeps it: completedAt is an ISO-8601 time, and a local one has
 * not come back from the server yet.
 */
data class AdvancedWorkoutsExerciseDatabase(
    val completedAt: String,
    val isLocal: Boolean
)
