/*
 * Binds IRefreshTrainingPlansUseCase to RefreshTrainingPlansUseCase, so the list screen gets the
 * concrete use case through its interface.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list

import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.IRefreshTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlansUseCase
import dagger.Module
import dagger.Provides

/**
 * What the workout-plans list screen is built from.
 */
@Module
class TrainingPlansListModule {

    /**
     * The method carries no scope annotation, so each injection gets whatever instance the graph
     * builds for RefreshTrainingPlansUseCase.
     */
    @Provides
    fun provideRefreshTrainingPlansUseCase(useCase: RefreshTrainingPlansUseCase): IRefreshTrainingPlansUseCase = useCase
}
