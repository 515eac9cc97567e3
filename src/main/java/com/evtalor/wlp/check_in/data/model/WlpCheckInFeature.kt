package com.evtalor.wlp.check_in.data.model

import com.tortevo.mobile.core.model.features.Feature

/**
 * The club check-in as the club's configuration sets it up: whether the ticket shows the member's
 * initials when there is no profile picture, and how long a ticket stays valid.
 */
class WlpCheckInFeature(
    id: String = "",
    title: String? = null,
    val useInitialsAsPictureFallback: Boolean = false,
    val ticketValidityMinutes: Long = 0,
) : Feature(id, title) {
    companion object {
        const val ID = "wlpCheckIn"
    }
}
