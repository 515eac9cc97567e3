package com.tortevo.mobile.advanced_workouts.details.viewModel.templates

/**
 * One row of an exercise's values (one set, or the exercise's own values), the position-th row,
 * ending in an add-set button or a remove button of buttonSize pixels.
 */
data class SimpleExerciseTemplateViewModel(
    val itemList: List<SimpleExerciseTemplateItemViewModel>,
    val addSetsEnabled: Boolean = false,
    val isDeletable: Boolean = false,
    val buttonSize: Int = 0,
    val position: Int = 0
)
