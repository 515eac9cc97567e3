package com.tortevo.mobile.activity.activity_levels_info_screen.viewmodel

import android.graphics.drawable.Drawable

/** One activity level: its title, point range and description, and whether it is the member's. */
class ActivityLevelInfoViewModel(
    val levelTitle: String,
    val levelRanges: String,
    val levelDescription: String,
    val levelIndicatorIcon: Drawable?,
    val isUserLevel: Boolean,
    val isRecommendedLevel: Boolean,
)
