/*
 * Inflates the screen layout and hands its chart and label container to the two adapters. The
 * adapters draw whenever they have both a container and data, so data may be set before or after
 * this.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.view

import android.view.View
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.FitnessMachineDetailsAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.ILabelContainerAdapter
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import javax.inject.Inject

/**
 * The fitness-machine screen: the exercise's chart above the toggles of its labels.
 */
class FitnessMachineView @Inject constructor(
    private val labelsAdapter: ILabelContainerAdapter,
    private val chartAdapter: FitnessMachineDetailsAdapter
) : BaseDataView2<Any?, Any?>(R.layout.activity_fitness_machine_details), IFitnessMachineView {

    override fun initViewComponents(rootView: View) {
        super.initViewComponents(rootView)
        // The chart adapter draws right away if its data was already set.
        chartAdapter.attach(rootView.findViewById(R.id.linechart))
        labelsAdapter.attach(rootView.findViewById(R.id.labels_container))
    }
}
