/*
 * Keeps the label selection for one exercise's history screen and pushes it into the chart and
 * label adapters. The use case builds the selection list once, when the presenter is constructed.
 * Each label tap toggles an item in that list in place. Each tap, and each attachment of a view,
 * sends the exercise and the same list to both adapters.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter

import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.ChartLabelItem
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.FitnessMachineChartArguments
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.FitnessMachineDetailsAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.LabelContainerAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase.FitnessMachineUseCase
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.view.IFitnessMachineView
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.core.presentation.presenter.BasePresenter
import com.tortevo.mobile.inject.scopes.ScreenScope

import javax.inject.Inject

@ScreenScope
class FitnessMachinePresenter @Inject constructor(
        private val labelAdapter: LabelContainerAdapter,
        private val chartAdapter: FitnessMachineDetailsAdapter,
        private val useCase: FitnessMachineUseCase,
        private val exercise: AdvancedWorkoutsExercise
) : BasePresenter<IFitnessMachineView>(), IFitnessMachineActionListener {

    /**
     * Built while the presenter is constructed, so the use case decides the initial selection for
     * this exercise.
     */
    var selectedLabels: ArrayList<ChartLabelItem> = useCase.initSelectedLables(exercise)

    override fun onLabelSelected(code: String) {
        // Toggle the first label with the given code, if any
        val item = selectedLabels.firstOrNull { it.code == code }
        if (item != null) {
            item.isSelected = !item.isSelected
        }
        // Runs even when no label matches, so both adapters are refreshed on every tap.
        setDataToAdapters()
    }

    private fun setDataToAdapters() {
        chartAdapter.setData(FitnessMachineChartArguments(exercise, selectedLabels))
        labelAdapter.setData(selectedLabels)
    }

    override fun setView(view: IFitnessMachineView?) {
        super.setView(view)
        // Fills the adapters once a view is set; this also runs when the view is null.
        setDataToAdapters()
    }
}
