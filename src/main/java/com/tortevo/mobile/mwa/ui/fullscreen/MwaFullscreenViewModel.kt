package com.tortevo.mobile.mwa.ui.fullscreen

import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.mwa.domain.usecase.GetMwaConfigUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaFeatureUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalDisplayEventsUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalRefreshEventsUseCase
import javax.inject.Inject

/** The micro web app on the whole screen. */
class MwaFullscreenViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val getFeature: GetMwaFeatureUseCase,
    val getConfig: GetMwaConfigUseCase,
    private val getPortalDisplayEvents: GetMwaPortalDisplayEventsUseCase,
    private val getPortalRefreshEvents: GetMwaPortalRefreshEventsUseCase,
)
