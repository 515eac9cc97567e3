package com.tortevo.mobile.core.extensions

import android.text.format.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The calendar day in [zone] at this many milliseconds since the epoch. */
fun Long.toLocalDate(zone: ZoneId): LocalDate = Instant.ofEpochMilli(this).atZone(zone).toLocalDate()

/** The date and time in [zone] at this many milliseconds since the epoch. */
fun Long.toLocalDateTime(zone: ZoneId): LocalDateTime = Instant.ofEpochMilli(this).atZone(zone).toLocalDateTime()

/** A formatter for this pattern's fields in the order and form of [locale] ("dd.MM.yy" gives "3/5/24" in the US). */
fun String.toBestDateTimeFormatter(locale: Locale): DateTimeFormatter =
    DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, this), locale)
