/*
 * Lets the presenter show or hide the toolbar's add-exercises action.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create.view

interface ICreateTemplateToolbarView {
    fun changeAddExerciseVisibility(visible: Boolean)
}
