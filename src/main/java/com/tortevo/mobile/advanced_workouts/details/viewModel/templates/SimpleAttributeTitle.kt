/*
 * Title subtype that adds display text; its code overrides the parent's property and is also
 * passed to ExerciserAttributeTitle's constructor.
 */
package com.tortevo.mobile.advanced_workouts.details.viewModel.templates

data class SimpleAttributeTitle (
        override val code: String,
        val title: String
) : ExerciserAttributeTitle(code)
