package com.tortevo.mobile.advanced_workouts.training_plans.details.listeners

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

/**
 * What the user does on a plan's details, and the tooltips its rows ask for (centre and radius of
 * the part pointed at, in window coordinates).
 */
interface ITrainingPlansDetailsActionsListener {
    fun onShowGuide(exercise: AdvancedWorkoutsExercise)
    fun onShowTooltip(exercise: AdvancedWorkoutsExercise, xPos: Float, yPos: Float, radius: Float, text: String)
    fun onWeightRecommendationActionClick()
}
