package com.tortevo.mobile.advanced_workouts.details.viewModel.templates

import android.text.InputFilter

/**
 * One value field of a row: code is the field's tag (the attribute's view tag), value its text.
 * A sets field is the narrow one that numbers the set; a field with a switch takes twice the width.
 */
data class SimpleExerciseTemplateItemViewModel(
    val code: String,
    val value: String?,
    val inputFilters: List<InputFilter>? = null,
    val isEditable: Boolean = true,
    val isSetsField: Boolean = false,
    val hasSwitch: Boolean = false
)
