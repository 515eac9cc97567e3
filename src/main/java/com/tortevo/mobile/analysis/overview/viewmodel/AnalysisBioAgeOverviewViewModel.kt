package com.tortevo.mobile.analysis.overview.viewmodel

import android.graphics.drawable.Drawable

/**
 * The bio-age overview: the member's figure, whether their total bio age (and sharing it) shows,
 * when it was last updated, the info button and the assistant's advice.
 */
class AnalysisBioAgeOverviewViewModel(
    val personDrawable: Drawable?,
    val isTotalBioAgeVisible: Boolean,
    val totalBioAgeLastUpdateText: String?,
    val isShareButtonVisible: Boolean,
    val isInfoButtonVisible: Boolean,
    val assistantViewModel: AssistantViewModel?,
)

/** The assistant's advice to the member. */
class AssistantViewModel(val message: String)
