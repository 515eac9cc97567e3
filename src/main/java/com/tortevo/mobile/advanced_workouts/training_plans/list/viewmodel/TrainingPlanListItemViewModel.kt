/*
 * Holds a plan's name, which as a CharSequence may carry styling, plus its exercises text.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list.viewmodel

data class TrainingPlanListItemViewModel(
        val planName: CharSequence,
        val planExercises: String
)
