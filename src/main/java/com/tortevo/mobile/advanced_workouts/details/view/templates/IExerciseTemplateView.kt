package com.tortevo.mobile.advanced_workouts.details.view.templates

interface IExerciseTemplateView {
    /** The text of the field with this tag, or null when the view has no such field. */
    fun getValue(viewTag: String): String?
}
