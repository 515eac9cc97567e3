package com.tortevo.mobile.inject

import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.FitnessMachineDetailsAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.LabelContainerAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.di.FitnessMachineModule
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter.FitnessMachinePresenter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase.FitnessMachineUseCase
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.view.FitnessMachineView
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase

/*
 * The advanced-workouts screens' part of the app component: each builds one screen's objects from
 * its module, one instance each per screen (the screen scope), as Dagger would.
 */

internal fun injectFitnessMachineActivity(activity: FitnessMachineActivity) {
    val module = FitnessMachineModule()
    val useCase = FitnessMachineUseCase(AttributesUseCase())
    val chartAdapter = FitnessMachineDetailsAdapter(useCase)
    lateinit var presenter: FitnessMachinePresenter
    val labelAdapter = LabelContainerAdapter { module.provideActionListener(presenter) }
    presenter = FitnessMachinePresenter(labelAdapter, chartAdapter, useCase, module.provideExercise(activity))
    activity.presenter = presenter
    activity.view = FitnessMachineView(module.provideLabelsAdapter(labelAdapter), chartAdapter)
}
