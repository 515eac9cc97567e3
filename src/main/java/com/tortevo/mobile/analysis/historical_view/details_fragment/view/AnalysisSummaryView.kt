/*
 * Binds an AnalysisSummaryViewModel to the summary row's views. displayData fills the icon, the
 * current value texts, both charts, the empty-chart text, the marker and the button visibility.
 * latestMarker builds the marker text from the same chart data. Both charts are filled on every
 * call, and only their visibility flags decide which one shows.
 */
package com.tortevo.mobile.analysis.historical_view.details_fragment.view

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.historical_view.details_fragment.adapter.AnalysisSummaryAdapterArguments
import com.tortevo.mobile.analysis.historical_view.details_fragment.presenter.IAnalysisSummaryActionsListener
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.AnalysisSummaryViewModel
import com.tortevo.mobile.core.databinding.CustomBindingsAdapter
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import java.util.Locale

/**
 * The summary row of a history tab: the current value with its label, unit and date, the chart of
 * the period (a line, or candles for blood pressure) with the marker of its latest point, or the
 * text that there is no data, the page's icon and the manual test button.
 */
class AnalysisSummaryView :
    BaseDataView2<AnalysisSummaryViewModel, IAnalysisSummaryActionsListener>(R.layout.view_analysis_summary),
    IItemView<AnalysisSummaryAdapterArguments, AnalysisSummaryViewModel> {

    override fun displayData(data: AnalysisSummaryViewModel?) {
        // A null model leaves every view as it was.
        data ?: return
        val root = rootView
        root.findViewById<ImageView>(R.id.summary_icon).apply {
            isVisible = data.icon.isVisible
            // A non-empty URL is loaded through CustomBindingsAdapter with the resource passed
            // along; otherwise the resource is shown directly.
            if (data.icon.iconUrl.isNotEmpty()) {
                CustomBindingsAdapter.displayIcon(this, data.icon.iconUrl, data.icon.iconRes, 0, false)
            } else {
                setImageResource(data.icon.iconRes)
            }
        }
        root.findViewById<TextView>(R.id.current_label).text = data.current.label
        root.findViewById<TextView>(R.id.current_value).text = data.current.value
        root.findViewById<TextView>(R.id.current_unit).text = data.current.unit
        root.findViewById<TextView>(R.id.current_date).text = data.current.dateTimeText
        val lineChart = root.findViewById<LineChart>(R.id.line_chart)
        val candleChart = root.findViewById<CandleStickChart>(R.id.candle_chart)
        lineChart.isVisible = data.isLineChartVisible
        candleChart.isVisible = data.isCandleChartVisible
        // Both charts get the same y range and x labels whether or not they are visible, so the
        // flags alone switch between them.
        listOf<BarLineChartBase<*>>(lineChart, candleChart).forEach {
            it.axisLeft.axisMinimum = data.chart.minValue.toFloat()
            it.axisLeft.axisMaximum = data.chart.maxValue.toFloat()
            it.xAxis.valueFormatter = IndexAxisValueFormatter(data.chart.axisXLabels)
        }
        lineChart.data = LineData(data.chart.lineDataSets)
        // The candle set is built here with an empty label and the branding main color of the
        // view's context.
        candleChart.data = CandleData(CandleDataSet(data.chart.candles, "").apply {
            color = BrandingColorFactory.getMainDynamicColor(viewContext)
        })
        root.findViewById<TextView>(R.id.empty_chart_text).apply {
            isVisible = data.isEmptyChartVisible
            text = data.emptyChartText
        }
        root.findViewById<TextView>(R.id.chart_marker).apply {
            isVisible = data.current.isHighlightVisible
            // The marker is built only when it is shown; otherwise the text is emptied.
            text = if (data.current.isHighlightVisible) latestMarker(data) else ""
        }
        root.findViewById<TextView>(R.id.manual_test_button).isVisible = data.isButtonVisible
    }

    /** The value, unit and date of the latest point with data (a candle closes at its high value); empty without one. */
    private fun latestMarker(data: AnalysisSummaryViewModel): String {
        // Locale.US keeps a dot as the decimal separator; with 1 decimal, 80.46 becomes "80.5".
        val format = { value: Float -> String.format(Locale.US, "%.${data.marker.decimals}f", value) }
        val (x, value) = if (data.isCandleChartVisible) {
            // The last candle with a non-zero close is taken as the latest with data; a close of
            // 120 and an open of 80 at 0 decimals read "120/80".
            data.chart.candles.lastOrNull { it.close != 0f }?.let { it.x to "${format(it.close)}/${format(it.open)}" }
        } else {
            // For lines only the first data set counts, and its last entry is the latest point; an
            // empty set gives no marker.
            data.chart.lineDataSets.first().takeIf { it.entryCount > 0 }
                ?.let { it.getEntryForIndex(it.entryCount - 1) }?.let { it.x to format(it.y) }
        } ?: return ""
        // An empty unit is left out of the join, and the point's x, truncated to an Int, indexes
        // markers: value "80.5", unit "kg" and x 3 give "80.5 kg · " followed by markers[3].
        return listOf(value, data.marker.unit).filter { it.isNotEmpty() }.joinToString(" ") +
            " · " + data.marker.markers[x.toInt()]
    }
}
