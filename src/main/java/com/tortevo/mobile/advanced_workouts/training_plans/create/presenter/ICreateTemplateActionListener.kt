package com.tortevo.mobile.advanced_workouts.training_plans.create.presenter

/** What the create-template screen's own controls ask of its presenter. */
interface ICreateTemplateActionListener {
    fun onAddExercises()
    fun onAddMoreExercises()
    fun onLabelChanged(label: String)
    fun onCreateTemplate()
    fun onBackPressed()
    fun onBackPressedConfirmed()
}
