package com.tortevo.mobile.advanced_workouts.training_plans.create.usecase

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.core.usecases.observable.BaseObserver

interface ICreateTemplateUseCase {
    /** The label of a plan that was given none. */
    val defaultTemplateLabel: String

    fun checkIfAddExercisesEnabled(flowType: Int, exercises: List<AdvancedWorkoutsExercise>, observer: BaseObserver<Boolean>)
}
