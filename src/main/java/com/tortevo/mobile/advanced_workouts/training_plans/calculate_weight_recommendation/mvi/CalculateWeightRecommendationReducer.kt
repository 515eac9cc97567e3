/*
 * Applies executor results to the screen state. Plan and flow results replace their fields, exit
 * confirmation and calculation errors set the single alert, and dismissal clears it. A calculation
 * error keeps only the Error alert and drops its throwable.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Alert
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Result
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.State
import javax.inject.Inject

class CalculateWeightRecommendationReducer @Inject constructor() : Reducer<State, Result> {

    override fun State.reduce(msg: Result): State = when (msg) {
        is Result.PlanWithExercises -> copy(trainingPlanWithExercises = msg.data)
        is Result.ArgFlow -> copy(flow = msg.data)
        Result.RequireExitConfirmation -> copy(alert = Alert.ExitConfirmation)
        // Clears whichever alert is set, the error alert included.
        Result.DismissExitDialog -> copy(alert = null)
        is Result.CalculationError -> copy(alert = Alert.Error)
    }
}
