package com.tortevo.mobile.register.usecases

import com.tortevo.mobile.core.util.ISystemUtils
import java.util.TimeZone

/** The app keeps no time zone of the member's club: the device's, where the member trains, stands for it. */
class HomeClubTimeZoneUseCase(private val systemUtils: ISystemUtils) : IHomeClubTimeZoneUseCase {
    override val homeClubTimeZone: TimeZone
        get() = systemUtils.defaultTimezone()
}
