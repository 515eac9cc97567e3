package com.tortevo.mobile.advanced_workouts.details.viewModel.templates

/**
 * The title of one column of an exercise's values, for the attribute with this code.
 */
abstract class ExerciserAttributeTitle(open val code: String)
