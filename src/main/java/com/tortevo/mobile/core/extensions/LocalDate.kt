package com.tortevo.mobile.core.extensions

import java.time.LocalDate
import java.time.ZoneId

/** The calendar day in [zone] at [time] milliseconds since the epoch. */
fun toLocalDate(time: Long, zone: ZoneId): LocalDate = time.toLocalDate(zone)
