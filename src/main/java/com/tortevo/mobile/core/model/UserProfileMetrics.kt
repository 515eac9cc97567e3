package com.tortevo.mobile.core.model

/** The unit system that the member chose: metric (kg, cm) or imperial (lbs, in). */
data class UserProfileMetrics(val isMetricSystem: Boolean = true)
