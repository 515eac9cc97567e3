/*
 * Declares the MVIKotlin store contract for a screen that receives a training plan, either as a
 * code or already loaded with its exercises, together with a Flow that selects how the plan is
 * treated before calculation. Back presses, exit confirmation and error dismissal arrive as
 * further intents, Result variants carry the data that State holds, and NavigateUp reports the
 * outcome to the caller.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises

interface CalculateWeightRecommendationStore :
    Store<CalculateWeightRecommendationStore.Intent,
            CalculateWeightRecommendationStore.State,
            CalculateWeightRecommendationStore.Label> {

    sealed interface Intent {
        /**
         * When only a plan code is given, the flow defaults to CreatePlanCopyAndCalculate, whereas
         * the loaded-plan intent has no default and must name its flow.
         */
        data class LaunchArgTrainingPlanId(
            val flow: Flow = Flow.CreatePlanCopyAndCalculate,
            val trainingPlanCode: String,
        ) : Intent

        data class LaunchArgTrainingPlanWithExercises(
            val flow: Flow,
            val data: TrainingPlanWithExercises,
        ) : Intent

        object OnBackPressed : Intent

        object ConfirmExit : Intent
        object CancelExit : Intent

        object ErrorDialogDismiss: Intent
    }

    sealed interface Action

    sealed interface Label {
        /**
         * The plan code is nullable so that navigation can also report an outcome when no plan is
         * known.
         */
        data class NavigateUp(
            val success: Boolean,
            val trainingPlanCode: String?,
        ) : Label
    }

    sealed interface Flow {
        object UpdateCurrentPlanAndCalculate : Flow

        object CreateNewOwnPlanAndCalculate : Flow

        object CreatePlanCopyAndCalculate : Flow
    }

    /**
     * State holds at most one alert at a time, since alert is a single nullable field.
     */
    sealed interface Alert {
        object ExitConfirmation: Alert
        object Error: Alert
    }

    sealed interface Result {
        data class PlanWithExercises(val data: TrainingPlanWithExercises) : Result
        data class ArgFlow(val data: Flow) : Result
        object RequireExitConfirmation : Result
        object DismissExitDialog : Result

        data class CalculationError(val error: Throwable) : Result
    }

    data class State(
        val trainingPlanWithExercises: TrainingPlanWithExercises?,
        val flow: Flow?,
        val alert: Alert?,
    ) {
        /**
         * This is recomputed from the nested plan on every read and is null until a plan is
         * present, so it cannot drift out of sync.
         */
        val trainingPlanCode: String?
            get() = trainingPlanWithExercises?.trainingPlan?.code

        companion object {
            // A fresh empty state on every access
            val EMPTY: State
                get() = State(
                    trainingPlanWithExercises = null,
                    flow = null,
                    alert = null,
                )
        }
    }
}
