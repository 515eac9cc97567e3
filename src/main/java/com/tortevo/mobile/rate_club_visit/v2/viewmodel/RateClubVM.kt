package com.tortevo.mobile.rate_club_visit.v2.viewmodel

import androidx.annotation.ColorInt

/** What the rating screen shows: the question, the prompts for praise and criticism, the reasons to pick, the visit. */
class RateClubVM(
    val mainTitle: String,
    val positiveTitle: String,
    val positiveHint: String,
    val negativeTitle: String,
    val negativeHint: String,
    val reasons: List<String>,
    val className: String,
    val isAdvancedPrivacyEnabled: Boolean,
    val clubName: String,
    val changeClubAllowed: Boolean,
    @ColorInt val clubNameColor: Int,
)
