package com.tortevo.mobile.core.util

import java.time.ZoneId
import java.util.TimeZone

/**
 * The device's clock and time zone, behind an interface so that time can be set in one place.
 */
interface ISystemUtils {
    /** Milliseconds since the epoch. */
    fun currentTime(): Long

    fun defaultTimezone(): TimeZone

    fun currentTimeZoneId(): ZoneId
}
