/*
 * Binds the fitness machine history screen's interfaces to their concrete classes for Dagger, so
 * anything asking for the view, label adapter, use case, action listener or navigation interface
 * gets the matching implementation. The activity itself serves as the navigation and as the source
 * of the exercise, which is read from its launch intent. The activity must therefore be started
 * with that extra before the exercise is injected.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.di

import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.ILabelContainerAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.LabelContainerAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.navigation.IFitnessMachineNavigation
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter.FitnessMachinePresenter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter.IFitnessMachineActionListener
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase.FitnessMachineUseCase
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase.IFitnessMachineUseCase
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.view.FitnessMachineView
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.view.IFitnessMachineView
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.inject.modules.BaseActivityFeatureModule

import dagger.Module
import dagger.Provides

@Module
open class FitnessMachineModule : BaseActivityFeatureModule<FitnessMachineActivity>() {

    @Provides
    open fun provideView(view: FitnessMachineView): IFitnessMachineView = view

    @Provides
    open fun provideLabelsAdapter(labelAdapter: LabelContainerAdapter): ILabelContainerAdapter = labelAdapter

    @Provides
    open fun provideUseCase(useCase: FitnessMachineUseCase): IFitnessMachineUseCase = useCase

    @Provides
    open fun provideActionListener(presenter: FitnessMachinePresenter): IFitnessMachineActionListener = presenter

    /**
     * The activity implements the navigation interface, so the same activity instance is returned
     * as the navigation.
     */
    @Provides
    open fun providesNavigation(activity: FitnessMachineActivity): IFitnessMachineNavigation = activity

    @Provides
    open fun provideExercise(activity: FitnessMachineActivity): AdvancedWorkoutsExercise {
        // getParcelableExtra returns null when the extra is absent, and the non-null assertion
        // then throws a NullPointerException during injection.
        return activity.intent.getParcelableExtra(FitnessMachineActivity.EXTRA_EXERCISE)!!
    }
}
