/*
 * Holds the title text for the list of templates.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list.viewmodel

data class TemplatesListViewModel(
        val title: String
)
