package com.tortevo.mobile.challenges2.model

/** The period that a challenge recommends to split its goal into. */
enum class GoalGranularity { DAILY, WEEKLY }
