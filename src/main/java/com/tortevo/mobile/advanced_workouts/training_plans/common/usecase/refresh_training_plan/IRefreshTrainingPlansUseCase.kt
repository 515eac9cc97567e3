package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan

import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver

/**
 * Loads the user's workout plans from the server into the local database.
 */
interface IRefreshTrainingPlansUseCase {
    /** The observer gets the plans as saved, or the failure of the load. */
    operator fun invoke(observer: UseCaseObserver<List<TrainingPlanWithExercises>>)
}
