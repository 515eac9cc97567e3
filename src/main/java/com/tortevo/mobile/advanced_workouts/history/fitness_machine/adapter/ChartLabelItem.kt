package com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter

import androidx.annotation.ColorInt

/**
 * A value that the chart can show as a line (an attribute code, e.g. "weight"), with its title,
 * the colour of its line and whether it is shown.
 */
data class ChartLabelItem(
    val code: String,
    val title: String,
    @ColorInt val color: Int,
    var isSelected: Boolean = true
)
