package com.tortevo.mobile.challenges2.model

/** The kind of activity whose workouts count towards a challenge. */
enum class ActivityType { WALKING, RUNNING, CYCLING, SWIMMING, WORKOUTS, SPRINT8, NA }
