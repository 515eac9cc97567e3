package com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter

import android.view.ViewGroup

/**
 * Shows the chart's labels in a container, as toggles.
 */
interface ILabelContainerAdapter {
    fun attach(container: ViewGroup)
}
