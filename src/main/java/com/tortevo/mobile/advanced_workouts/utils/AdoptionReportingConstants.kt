/*
 * String constants grouped into the feature name, action names and property names. Being const
 * vals, they are inlined at each use site, so callers only pick up a change after they are
 * rebuilt.
 */
package com.tortevo.mobile.advanced_workouts.utils

object AdoptionReportingConstants {
    const val FEATURE_NAME = "AdvancedWorkouts"

    /**
     * Action names use capitalized words joined by underscores, while the property names below are
     * lower case.
     */
    object Actions {
        const val TEMPLATE_CREATED = "Template_Created"
        const val TEMPLATE_DELETED = "Template_Deleted"
        const val WORKOUT_TRACKED = "Workout_Tracked"
    }

    object Properties {
        const val TEMPLATE_TYPE = "template_type"
        const val TEMPLATE_NAME = "template_name"
        const val TEMPLATE_ID = "template_id"
        const val EXERCISES_NUMBER = "exercise_number"
        const val EXERCISES = "exercises"
        const val SOURCE = "source"

        const val SOURCE_EXERCISE_LIB = "exercise_library"
        const val SOURCE_TEMPLATE = "template"
        const val SOURCE_QUICK_ACTION = "quick_action"
    }
}
