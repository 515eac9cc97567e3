/*
 * Data class grouping an exercise's name, video and icon lists, description, category, placeholder
 * value, favourite-button text and visibility, and optional trainer notes.
 */
package com.tortevo.mobile.advanced_workouts.details.viewModel

data class AdvancedWorkoutsExerciseDetailsViewModel(
    val name: String,
    val videos: ArrayList<String>,
    val icons: ArrayList<String>,
    val description: String,
    val placeholder: Int,
    val category: String,
    val favButtonText: String,
    val favButtonVisible: Boolean,
    val trainerNotes: String?
)
