/*
 * Stand-in for the analytics service, which is not rebuilt here: the app's tracker writes each
 * event to the log instead of sending it.
 */
package com.tortevo.mobile.core.analytics

import javax.inject.Inject
import timber.log.Timber

class AnalyticsTracker @Inject constructor() {
    /** A step of a funnel that the member went through, e.g. "Workouts_2_Create_Template_Success". */
    fun trackFunnelEvent(event: String) {
        Timber.tag("Analytics").i("funnel event %s", event)
    }

    /** A screen that the member opened, e.g. "Check in Ticket". */
    fun trackScreen(screenName: String) {
        Timber.tag("Analytics").i("screen %s", screenName)
    }
}
