package com.tortevo.mobile.core.util.iso

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import java.util.Date
import java.util.TimeZone

/**
 * Dates in the ISO 8601 form that the server uses: formatted in UTC with milliseconds, e.g.
 * "2024-03-05T10:15:30.000Z"; parsed with or without an offset (none means UTC) or as a bare date.
 */
object ISO8601DateFormatter {
    private val FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    fun format(date: Date): String = FORMAT.format(date.toInstant())

    fun format(time: Long): String = FORMAT.format(Instant.ofEpochMilli(time))

    /** The calendar date alone, e.g. "2024-03-05", in the device's time zone. */
    fun formatDateWithoutTime(date: Date): String =
        DateTimeFormatter.ISO_LOCAL_DATE.format(date.toInstant().atZone(TimeZone.getDefault().toZoneId()))

    fun parse(date: String): Date {
        val parsed = parseFields(date)
        val offset = if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
            ZoneOffset.ofTotalSeconds(parsed.get(ChronoField.OFFSET_SECONDS))
        } else {
            ZoneOffset.UTC
        }
        return Date.from(LocalDateTime.from(parsed).toInstant(offset))
    }

    /**
     * Keeps the wall-clock date and time written in [date] and places them in [timeZone], whatever
     * offset the text carries: "2024-03-01T00:00:00Z" gives midnight of March 1 in that zone.
     */
    fun parseDateAndCastToTimezone(date: String, timeZone: TimeZone): Date =
        Date.from(LocalDateTime.from(parseFields(date)).atZone(timeZone.toZoneId()).toInstant())

    /** A bare date stands for its start of day. */
    private fun parseFields(date: String): TemporalAccessor =
        DateTimeFormatter.ISO_DATE_TIME.parse(date.trim().let { if (it.contains('T')) it else it + "T00:00" })
}
