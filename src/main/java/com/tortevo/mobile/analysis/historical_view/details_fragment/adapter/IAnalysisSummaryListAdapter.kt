package com.tortevo.mobile.analysis.historical_view.details_fragment.adapter

import com.tortevo.mobile.analysis.client.dto.AnalysisSummaryDetails
import com.tortevo.mobile.analysis.muscle_imbalance.model.AnalysisMuscleImbalance
import java.util.Date

/** The history list of a tab: the summary of the period and, for an exercise, the muscle balance. */
interface IAnalysisSummaryListAdapter {
    fun getCurrentState(): Payload?

    data class Payload(
        val analysisSummaryAdapterArguments: AnalysisSummaryAdapterArguments?,
        val analysisMuscleImbalances: List<AnalysisMuscleImbalance>?,
    )
}

/** The data of the summary row, and whether it covers a month (else a year). */
data class AnalysisSummaryAdapterArguments(val summaryDetails: AnalysisSummaryDetails, val isMonthlyTab: Boolean)

/** One point of the chart: a day or month and its value, 0 for none. */
data class HistoricalViewAdapterItem(val date: Date, val value: Float)
