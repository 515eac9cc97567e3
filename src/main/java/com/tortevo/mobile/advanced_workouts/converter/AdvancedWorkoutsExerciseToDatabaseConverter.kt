package com.tortevo.mobile.advanced_workouts.converter

import javax.inject.Inject

/**
 * Turns the app's exercise into a stored exercise.
 */
class AdvancedWorkoutsExerciseToDatabaseConverter @Inject constructor()
