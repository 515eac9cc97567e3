/*
 * Like the chart adapter, attach and setData each store their part, and show draws once the
 * container exists. Each show removes all toggles and builds a fresh one per label. The listener
 * is fetched from the Provider only when a toggle is tapped, not when the adapter is made.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter.IFitnessMachineActionListener
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * One toggle per chart label, in the label's colour and checked while its line is shown; a tap
 * asks to show or hide the line.
 */
@ScreenScope
class LabelContainerAdapter @Inject constructor(
    private val actionListenerProvider: Provider<IFitnessMachineActionListener>
) : ILabelContainerAdapter {

    private var container: ViewGroup? = null
    private var labels: List<ChartLabelItem> = emptyList()

    override fun attach(container: ViewGroup) {
        this.container = container
        show()
    }

    fun setData(labels: ArrayList<ChartLabelItem>) {
        this.labels = labels
        show()
    }

    private fun show() {
        val container = container ?: return
        // Cleared first so that a repeated setData does not add the toggles a second time.
        container.removeAllViews()
        labels.forEach { label ->
            val toggle = LayoutInflater.from(container.context).inflate(R.layout.chart_label, container, false) as CheckBox
            toggle.text = label.title
            toggle.isChecked = label.isSelected
            toggle.buttonTintList = ColorStateList.valueOf(label.color)
            // The CheckBox flips its own checked state, but label.isSelected is not changed here;
            // only the code is reported.
            toggle.setOnClickListener { actionListenerProvider.get().onLabelSelected(label.code) }
            container.addView(toggle)
        }
    }
}
