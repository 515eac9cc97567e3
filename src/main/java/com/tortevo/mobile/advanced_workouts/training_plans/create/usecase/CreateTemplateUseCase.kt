package com.tortevo.mobile.advanced_workouts.training_plans.create.usecase

import android.content.Context
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import javax.inject.Inject

/**
 * The toolbar offers to add more exercises once the plan has some (an empty plan shows its own
 * add button).
 */
class CreateTemplateUseCase @Inject constructor(private val context: Context) : ICreateTemplateUseCase {

    override val defaultTemplateLabel: String
        get() = context.getString(R.string.my_training_template)

    override fun checkIfAddExercisesEnabled(flowType: Int, exercises: List<AdvancedWorkoutsExercise>, observer: BaseObserver<Boolean>) =
        observer.onData(exercises.isNotEmpty())
}
