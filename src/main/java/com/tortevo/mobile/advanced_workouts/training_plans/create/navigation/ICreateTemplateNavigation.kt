/*
 * The screen changes the create-template presenter can ask for: leaving with or without the plan,
 * going to the landing, or opening a guide or web page.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create.navigation

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises

interface ICreateTemplateNavigation {
    fun goBackWithoutResult()
    fun goBack(trainingPlanWithExercises: TrainingPlanWithExercises)
    fun navigateToLanding()
    fun showGuide(exercise: AdvancedWorkoutsExercise)
    fun openWebView(url: String)
}
