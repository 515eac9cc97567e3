package com.tortevo.mobile.advanced_workouts.training_plans.dto

/**
 * Where an exercise's values come from: the exercise's own defaults or the user's edits, or the
 * server's prediction of the training weights.
 */
enum class ExerciseValueSource {
    DEFAULT,
    PREDICTION
}
