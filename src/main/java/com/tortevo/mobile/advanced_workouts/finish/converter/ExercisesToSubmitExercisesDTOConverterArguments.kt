package com.tortevo.mobile.advanced_workouts.finish.converter

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

/**
 * The tracked exercises of a workout to submit; a trainer's plan also sends its planned exercise
 * codes. submitTime (epoch milliseconds) is when the workout was finished, now when null.
 */
data class ExercisesToSubmitExercisesDTOConverterArguments(
    val exercises: List<AdvancedWorkoutsExercise>?,
    val isTrainerType: Boolean = false,
    val submitTime: Long? = null
)
