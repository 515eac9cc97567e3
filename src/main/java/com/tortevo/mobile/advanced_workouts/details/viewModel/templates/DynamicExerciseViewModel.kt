/*
 * Immutable state for a dynamic exercise: attribute titles, nested item values, edit, delete and
 * sets flags, and an optional info bar.
 */
package com.tortevo.mobile.advanced_workouts.details.viewModel.templates

data class DynamicExerciseViewModel (
        val titlesList: List<ExerciserAttributeTitle>,
        val valuesList: List<List<SimpleExerciseTemplateItemViewModel>>,
        val isEditable: Boolean,
        val isDeletable: Boolean,
        val hasSets: Boolean,
        val infoBarViewModel: InfoBarViewModel? = null
)
