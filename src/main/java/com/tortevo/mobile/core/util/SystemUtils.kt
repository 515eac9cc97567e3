package com.tortevo.mobile.core.util

import java.time.ZoneId
import java.util.TimeZone
import javax.inject.Inject

/** The device's clock and its current time zone. */
class SystemUtils @Inject constructor() : ISystemUtils {
    override fun currentTime(): Long = System.currentTimeMillis()

    override fun defaultTimezone(): TimeZone = TimeZone.getDefault()

    override fun currentTimeZoneId(): ZoneId = ZoneId.systemDefault()
}
