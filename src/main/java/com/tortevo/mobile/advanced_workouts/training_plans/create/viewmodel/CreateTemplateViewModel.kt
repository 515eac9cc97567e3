package com.tortevo.mobile.advanced_workouts.training_plans.create.viewmodel

/**
 * View model for CreateTemplateView.
 * Holds all object information of the view.
 * Allows view to display data w/o fully understanding the data meaning.
 *
 * @param templateLabel What this object displays as it's main text (template label).
 * @param createTemplateButtonLabel What this object displays as Create Template button text.
 */
data class CreateTemplateViewModel(
        val templateLabel: String,
        val createTemplateButtonLabel: String
)
