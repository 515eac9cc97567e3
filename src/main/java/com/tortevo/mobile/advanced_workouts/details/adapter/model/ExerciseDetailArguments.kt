package com.tortevo.mobile.advanced_workouts.details.adapter.model

import javax.inject.Inject

/**
 * How a screen shows the details of its exercises.
 */
class ExerciseDetailArguments @Inject constructor()
