package com.tortevo.mobile.analysis.historical_view.details_fragment.usecase

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tortevo.mobile.analysis.historical_view.details_fragment.adapter.HistoricalViewAdapterItem
import com.tortevo.mobile.core.util.DateTimeUseCase
import com.tortevo.mobile.core.util.IDateTimeUseCase
import com.tortevo.mobile.core.util.IMeasurementsUseCase
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/** The texts and chart lines of the history summary. */
interface IAnalysisSummaryUseCase {
    /** The date of a point: its day on the monthly tab, its month on the yearly one. */
    fun getMarkerData(date: Date, isMonthlyTab: Boolean): String

    fun getLineDataSet(entries: ArrayList<Entry>, color: Int): ILineDataSet

    /** The short month names of the points of the yearly tab. */
    fun initAxisXLabelsForYearlyTab(items: ArrayList<HistoricalViewAdapterItem>?): List<String>

    /** The date of a value taken at [createdAt] (ISO date-time), in [timeZone]. */
    fun getCurrentDataText(createdAt: String, timeZone: TimeZone): String?

    /** A weight in kilograms in the member's unit, with at most one decimal ("80.5"). */
    fun getWeightValueInUserUnit(kilograms: Float): String
}

class AnalysisSummaryUseCase @Inject constructor(
    private val dateTimeUseCase: IDateTimeUseCase,
    private val measurementsUseCase: IMeasurementsUseCase,
    private val localisationUseCase: ILocalisationUseCase,
    private val systemUtils: ISystemUtils,
) : IAnalysisSummaryUseCase {

    override fun getMarkerData(date: Date, isMonthlyTab: Boolean): String = dateTimeUseCase.formatDate(
        date, systemUtils.defaultTimezone(),
        if (isMonthlyTab) DateTimeUseCase.FormattingType.DATE_MEDIUM else DateTimeUseCase.FormattingType.DATE_MONTH,
        localisationUseCase.locale
    )

    override fun getLineDataSet(entries: ArrayList<Entry>, color: Int): ILineDataSet =
        LineDataSet(entries, "").apply { this.color = color }

    override fun initAxisXLabelsForYearlyTab(items: ArrayList<HistoricalViewAdapterItem>?): List<String> {
        val format = SimpleDateFormat("MMM", localisationUseCase.locale).apply { timeZone = systemUtils.defaultTimezone() }
        return items.orEmpty().map { format.format(it.date) }
    }

    override fun getCurrentDataText(createdAt: String, timeZone: TimeZone): String? =
        dateTimeUseCase.formatDate(ISO8601DateFormatter.parse(createdAt), timeZone, DateTimeUseCase.FormattingType.DATE_MEDIUM, localisationUseCase.locale)

    override fun getWeightValueInUserUnit(kilograms: Float): String = NumberFormat.getInstance(Locale.US).apply {
        isGroupingUsed = false
        maximumFractionDigits = 1
    }.format(measurementsUseCase.getWeightValue(kilograms))
}
