/*
 * The chart and its data can arrive in either order: attach and setData each store their part and
 * call show, which draws nothing until both are present. Each call after that redraws the whole
 * chart, using only the labels whose isSelected is true.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase.FitnessMachineUseCase
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject

/**
 * Shows an exercise in a chart: one line per selected label, through the exercise's sets (x is the
 * set's number, y the label's value in that set).
 */
@ScreenScope
class FitnessMachineDetailsAdapter @Inject constructor(private val useCase: FitnessMachineUseCase) {

    private var chart: LineChart? = null
    private var arguments: FitnessMachineChartArguments? = null

    fun attach(chart: LineChart) {
        this.chart = chart
        show()
    }

    fun setData(arguments: FitnessMachineChartArguments) {
        this.arguments = arguments
        show()
    }

    private fun show() {
        val chart = chart ?: return
        val arguments = arguments ?: return
        val sets = useCase.getSetValues(arguments.exercise)
        chart.data = LineData(arguments.selectedLabels.filter { it.isSelected }.map { label ->
            val entries = sets.mapIndexedNotNull { index, values -> values[label.code]?.let { Entry(index + 1f, it) } }
            LineDataSet(entries, label.title).apply { color = label.color }
        })
        // Tells the chart to redraw with the new data.
        chart.invalidate()
    }
}
