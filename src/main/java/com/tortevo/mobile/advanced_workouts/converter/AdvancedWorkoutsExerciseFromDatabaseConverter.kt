package com.tortevo.mobile.advanced_workouts.converter

import javax.inject.Inject

/**
 * Turns a stored exercise back into the app's exercise.
 */
class AdvancedWorkoutsExerciseFromDatabaseConverter @Inject constructor()
