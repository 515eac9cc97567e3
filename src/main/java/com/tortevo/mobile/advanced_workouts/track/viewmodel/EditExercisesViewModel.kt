package com.tortevo.mobile.advanced_workouts.track.viewmodel

/**
 * The track screen: progress is the share of the workout's exercises done, in percent.
 */
data class EditExercisesViewModel(val progress: Int)
