/*
 * String constants grouped into nested objects. Workouts2 holds one CATEGORY and event names that
 * all share its Workouts_2 prefix. AdvancedWorkoutsTemplatePreview holds a screen name, and
 * XCapture holds a category, a screen, an event and a parameter value. Being const, each value is
 * inlined where it is used.
 */
package com.tortevo.mobile.advanced_workouts.utils

object AdvancedWorkoutsAnalyticsConstants {
    object Workouts2 {
        const val CATEGORY = "Workouts_2"

        const val EVENT_HISTORY = "Workouts_2_History"
        const val EVENT_CHANGE_WORKOUT_DATE = "Workouts_2_Change_Workout_Date"
        const val EVENT_TRAINER_TEMPLATE = "Workouts_2_Trainer_Template"
        const val EVENT_MY_TEMPLATE = "Workouts_2_My_Template"
        const val EVENT_BRAND_TEMPLATE = "Workouts_2_Brand_Template"
        const val EVENT_FILTER = "Workouts_2_Filter"
        const val EVENT_START_WORKOUT = "Workouts_2_Start_Workout"
        const val EVENT_TRACK_WORKOUT = "Workouts_2_Track_Workout"
        const val EVENT_COMPLETE_ALL_EXERCISES = "Workouts_2_Complete_All_Exercises"
        const val EVENT_LOGGED_WORKOUT = "Workouts_2_Logged_Workout"
        const val EVENT_CHECK_EXERCISE = "Workouts_2_Check_Exercise"
        const val EVENT_UNCHECK_EXERCISE = "Workouts_2_Uncheck_Exercise"
        const val EVENT_CREATE_TEMPLATE = "Workouts_2_Create_Template"
        const val EVENT_CREATE_TEMPLATE_SUCCESS = "Workouts_2_Create_Template_Success"
        const val EVENT_QUICK_ACTION = "Workouts_2_Quick_Action"
        const val EVENT_QUICK_ACTION_X_CAPTURE = "Workouts_2_Quick_Action_Take_xCapture"
    }

    object AdvancedWorkoutsTemplatePreview {
        const val SCREEN = "Template Preview"
    }

    object XCapture {
        const val CATEGORY = "Advanced Workouts xCapture"

        const val SCREEN = "xCapture"

        /**
         * XCapture values use words separated by spaces, unlike the underscore form in Workouts2.
         */
        const val EVENT_SUBMIT_SUCCESS = "Submitted Successfully"

        const val PARAM_DEVICE_OTHER = "Other"
    }
}
