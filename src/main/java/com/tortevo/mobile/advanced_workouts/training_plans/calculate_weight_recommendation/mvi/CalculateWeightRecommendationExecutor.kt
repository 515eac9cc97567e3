/*
 * Turns the calculation screen's intents into results and labels. A launch records its flow and
 * prepares a plan: it updates the plan, creates it, or copies it by code. It stores the prepared
 * plan and has the server calculate its weights, then publishes NavigateUp with success and the
 * plan code. Any failure on that path becomes a CalculationError, which the reducer shows as an
 * error alert. Confirmed exit cancels the running job and, for flows other than update, deletes
 * the plan code held in state before navigating up.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi

import com.evtalor.core.mvi.MviExecutor
import com.tortevo.mobile.advanced_workouts.finish.interactor.ITemplateInteractor
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Action
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Flow
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Intent
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Label
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Result
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.State
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CalculateWeightRecommendationUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CreateOwnTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.UpdateTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.GetTrainingPlanByCodeUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the calculation of a launch: the plan is updated, created, or copied from the stored plan
 * of the given code as an own plan, then its training weights are calculated, and the screen is
 * left with the plan's code. Leaving before the end stops the calculation; an own plan that this
 * screen created is deleted again.
 */
class CalculateWeightRecommendationExecutor @Inject constructor(
    private val getTrainingPlanByCode: GetTrainingPlanByCodeUseCase,
    private val calculateWeightRecommendationUseCase: CalculateWeightRecommendationUseCase,
    private val createOwnTrainingPlanUseCase: CreateOwnTrainingPlanUseCase,
    private val updateTrainingPlanUseCase: UpdateTrainingPlanUseCase,
    private val templateInteractor: ITemplateInteractor
) : MviExecutor<Intent, Action, State, Result, Label>() {

    /**
     * Holds the latest launch so exit can cancel it; before any launch it is null and exit cancels
     * nothing.
     */
    private var calculation: Job? = null

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.LaunchArgTrainingPlanWithExercises -> calculate(intent.flow) {
                if (intent.flow == Flow.UpdateCurrentPlanAndCalculate) {
                    updateTrainingPlanUseCase(intent.data)
                } else {
                    createOwnTrainingPlanUseCase(intent.data)
                }
            }
            is Intent.LaunchArgTrainingPlanId -> calculate(intent.flow) {
                // A null plan for the code throws inside mapCatching, so a missing plan ends as a
                // calculation error, just like a failed call.
                getTrainingPlanByCode(intent.trainingPlanCode).mapCatching { trainingPlan ->
                    createOwnTrainingPlanUseCase(requireNotNull(trainingPlan) { "No plan ${intent.trainingPlanCode}" }).getOrThrow()
                }
            }
            Intent.OnBackPressed -> dispatch(Result.RequireExitConfirmation)
            Intent.CancelExit -> dispatch(Result.DismissExitDialog)
            Intent.ConfirmExit -> exit(getState())
            // Leaves with failure but still hands back the state's plan code, so the caller learns
            // of a plan created before the error.
            Intent.ErrorDialogDismiss -> publish(Label.NavigateUp(false, getState().trainingPlanCode))
        }
    }

    private fun calculate(flow: Flow, preparePlan: suspend () -> kotlin.Result<TrainingPlanWithExercises>) {
        dispatch(Result.ArgFlow(flow))
        calculation = scope.launch {
            // The prepared plan is dispatched before the calculation, so state holds its code if
            // the calculation fails or the user leaves. A failed preparation skips both the
            // dispatch and the calculation and goes straight to onFailure.
            preparePlan()
                .onSuccess { dispatch(Result.PlanWithExercises(it)) }
                .mapCatching { calculateWeightRecommendationUseCase(it.trainingPlan.code).getOrThrow() }
                .onSuccess { publish(Label.NavigateUp(true, it.trainingPlan.code)) }
                .onFailure { dispatch(Result.CalculationError(it)) }
        }
    }

    private fun exit(state: State) {
        calculation?.cancel()
        dispatch(Result.DismissExitDialog)
        // Under the update flow nothing is deleted. For example, with state code P, a create flow
        // deletes P, while the update flow navigates up with P.
        val createdCode = state.trainingPlanCode.takeIf { state.flow != Flow.UpdateCurrentPlanAndCalculate }
        if (createdCode == null) {
            publish(Label.NavigateUp(false, state.trainingPlanCode))
            return
        }
        // One observer serves both online and offline deletion. Success returns no code because
        // the plan is gone; an error returns the created code.
        val observer = object : BaseObserver<Unit>() {
            override fun onData(data: Unit?) {
                publish(Label.NavigateUp(false, null))
            }

            override fun onError(error: Throwable?) {
                super.onError(error)
                publish(Label.NavigateUp(false, createdCode))
            }
        }
        templateInteractor.deleteTemplate(trainingPlanCode = createdCode, onlineObserver = observer, offlineObserver = observer)
    }
}
