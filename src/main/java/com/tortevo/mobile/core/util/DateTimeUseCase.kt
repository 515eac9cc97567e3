package com.tortevo.mobile.core.util

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

interface IDateTimeUseCase {
    fun formatDate(date: Date, timeZone: TimeZone, type: DateTimeUseCase.FormattingType, locale: Locale): String
}

/** Formats dates in the order and words of the locale, from the skeleton of each formatting type. */
class DateTimeUseCase @Inject constructor() : IDateTimeUseCase {

    enum class FormattingType(val skeleton: String) {
        /** Month and year, e.g. "March 2024". */
        DATE_MONTH("MMMMyyyy"),
        /** The year alone. */
        DATE_YEAR("yyyy"),
        /** Day, short month and year, e.g. "Mar 5, 2024". */
        DATE_MEDIUM("yyyyMMMd"),
    }

    override fun formatDate(date: Date, timeZone: TimeZone, type: FormattingType, locale: Locale): String =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, type.skeleton), locale)
            .apply { this.timeZone = timeZone }
            .format(date)
}
