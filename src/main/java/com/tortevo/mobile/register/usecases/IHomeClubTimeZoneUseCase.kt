package com.tortevo.mobile.register.usecases

import java.util.TimeZone

/** The time zone of the member's home club, in which the club's dates are shown. */
interface IHomeClubTimeZoneUseCase {
    val homeClubTimeZone: TimeZone
}
