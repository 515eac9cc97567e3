package com.tortevo.mobile.advanced_workouts.training_plans.details.viewmodel

/**
 * The head of a plan's details: its name and the texts of its calories, exercise count and
 * activity points, which are shown only with showActivityPoints.
 */
data class TrainingPlanDetailsHeaderViewModel(
    val title: String,
    val calories: String,
    val exercisesCount: String,
    val activityPoints: String,
    val showActivityPoints: Boolean
)
