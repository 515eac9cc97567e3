package com.tortevo.mobile.analysis.utils

import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter

object OutdatedAgeUtils {
    /** Whether a value taken at [createdAt] (ISO date-time) predates the last update at [lastUpdate] ms. */
    fun isDataOutdated(createdAt: String, lastUpdate: Long): Boolean =
        ISO8601DateFormatter.parse(createdAt).time < lastUpdate
}
