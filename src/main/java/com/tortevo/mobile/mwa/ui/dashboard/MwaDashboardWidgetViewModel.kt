package com.tortevo.mobile.mwa.ui.dashboard

import com.tortevo.mobile.mwa.domain.usecase.GetMwaConfigUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaFeatureUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalDisplayEventsUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalRefreshEventsUseCase
import javax.inject.Inject

/** The home screen's widget of the micro web app. */
class MwaDashboardWidgetViewModel @Inject constructor(
    private val getFeature: GetMwaFeatureUseCase,
    val getConfig: GetMwaConfigUseCase,
    private val getPortalDisplayEvents: GetMwaPortalDisplayEventsUseCase,
    private val getPortalRefreshEvents: GetMwaPortalRefreshEventsUseCase,
)
