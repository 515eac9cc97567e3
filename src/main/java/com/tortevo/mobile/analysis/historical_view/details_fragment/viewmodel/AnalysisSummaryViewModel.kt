package com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel

import androidx.annotation.DrawableRes
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tortevo.mobile.analysis.historical_view.details_fragment.ChartType

/**
 * The summary row of a history tab: the chart or, without data, [emptyChartText]; the marker of
 * each point; the current value; the icon; and whether the manual test button shows.
 */
class AnalysisSummaryViewModel(
    val isMonthlyTab: Boolean,
    val isButtonVisible: Boolean,
    val isLineChartVisible: Boolean,
    val isCandleChartVisible: Boolean,
    val isEmptyChartVisible: Boolean,
    val emptyChartText: String,
    val chart: ChartViewModel,
    val marker: MarkerViewModel,
    val current: CurrentViewModel,
    val icon: HistoricalIconViewModel,
)

/** The chart's lines or candles (one per day or month), its y range and its x labels. */
class ChartViewModel(
    val type: ChartType,
    val minValue: Int,
    val maxValue: Int,
    val lineDataSets: List<ILineDataSet>,
    val candles: ArrayList<CandleEntry>,
    val axisXLabels: List<String>,
)

/** How a point's value is labelled: its unit and decimals, and the date text of each point. */
class MarkerViewModel(val unit: String, val decimals: Int, val markers: ArrayList<String>)

/**
 * The current value with its label, unit and date; "..." while it is being updated ([isNotOutdated]
 * false). [isHighlightVisible] marks the latest point of the chart with its marker.
 */
class CurrentViewModel(
    val label: String,
    val value: String,
    val unit: String,
    val dateTimeText: String,
    val isNotOutdated: Boolean,
    val isValueExists: Boolean,
    val isHighlightVisible: Boolean,
)

/** The icon of the page: a picture from [iconUrl], else the resource [iconRes]. */
class HistoricalIconViewModel(@DrawableRes val iconRes: Int, val iconUrl: String, val isVisible: Boolean)
