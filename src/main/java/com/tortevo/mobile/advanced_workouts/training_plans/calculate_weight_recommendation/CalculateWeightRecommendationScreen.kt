/*
 * Shows the weight recommendation screen for a training plan. It turns its launch argument into
 * one store intent and closes itself only when the store emits a NavigateUp label, passing the
 * result to `goBack`. System back and the toolbar back button both send `OnBackPressed` to the
 * store. The store's `alert` state picks which dialog, if any, appears, and every dialog button
 * sends an intent back to the view model.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtalor.core.mvi.collectLabels
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.ui.components.dialogs.EgymDialog
import com.evtalor.ui.components.dialogs.GeneralErrorDialog
import com.evtalor.ui.components.scaffold.SimpleEgymTopAppBar
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black5
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationViewModel

@Composable
fun CalculateWeightRecommendationScreen(
    modifier: Modifier = Modifier,
    viewModel: CalculateWeightRecommendationViewModel,
    goBack: (Boolean, String?) -> Unit,
    args: CalculateWeightRecommendationArgs
) {
    // The key is the constant `Unit`, so this block runs once when the screen enters composition
    // and not on recomposition. Without that, the launch intent would be sent again.
    LaunchedEffect(Unit) {
        // This is set up before the launch intent is sent, in the same effect.
        collectLabels(viewModel) { label ->
            if (label is CalculateWeightRecommendationStore.Label.NavigateUp) {
                // `success` and the plan code, which may be null, are passed straight through to
                // the caller.
                goBack(label.success, label.trainingPlanCode)
            }
        }

        // Each argument type selects a flow. An edited plan uses UpdateCurrentPlanAndCalculate, a
        // created plan uses CreateNewOwnPlanAndCalculate, and a plan id uses
        // CreatePlanCopyAndCalculate.
        when(args) {
            is CalculateWeightRecommendationArgs.EditedOwnTrainingPlanWithExercisesArg -> {
                viewModel.accept(
                    CalculateWeightRecommendationStore.Intent.LaunchArgTrainingPlanWithExercises(
                        CalculateWeightRecommendationStore.Flow.UpdateCurrentPlanAndCalculate,
                        args.data
                    )
                )
            }
            is CalculateWeightRecommendationArgs.CreatedOwnTrainingPlanWithExercisesArg -> {
                viewModel.accept(
                    CalculateWeightRecommendationStore.Intent.LaunchArgTrainingPlanWithExercises(
                        CalculateWeightRecommendationStore.Flow.CreateNewOwnPlanAndCalculate,
                        args.data
                    ))
            }
            is CalculateWeightRecommendationArgs.TrainingPlanIdArg -> {
                // An id argument goes through `LaunchArgTrainingPlanId` instead of the
                // with-exercises intent.
                viewModel.accept(
                    CalculateWeightRecommendationStore.Intent.LaunchArgTrainingPlanId(
                        CalculateWeightRecommendationStore.Flow.CreatePlanCopyAndCalculate,
                        args.data
                    )
                )
            }
        }
    }

    // This is always enabled, so system back never pops the screen directly. The store decides
    // what happens, such as raising ExitConfirmation or emitting NavigateUp.
    BackHandler(true) {
        viewModel.accept(CalculateWeightRecommendationStore.Intent.OnBackPressed)
    }

    val state = viewModel.composableState()

    // The UI gets only the intent handler, not the state. Dialogs are drawn here, on top of it.
    CalculateWeightRecommendationUI(modifier, viewModel::accept)

    // A null alert shows no dialog.
    when (state.alert) {
        CalculateWeightRecommendationStore.Alert.Error -> {
            GeneralErrorDialog(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.error_title),
                message = stringResource(com.tortevo.mobile.advanced_workouts.R.string.calculation_error_message),
                dismissClick = {
                    viewModel.accept(CalculateWeightRecommendationStore.Intent.ErrorDialogDismiss)
                }
            )
        }
        CalculateWeightRecommendationStore.Alert.ExitConfirmation -> {
            // Cancel and outside dismissal both send `CancelExit`, so closing the dialog either
            // way has the same effect.
            EgymDialog(
                onConfirmClick = {
                    viewModel.accept(CalculateWeightRecommendationStore.Intent.ConfirmExit)
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.exit_workout_question),
                confirmButtonLabel = stringResource(R.string.yes),
                cancelButtonLabel = stringResource(com.tortevo.mobile.base.R.string.button_cancel),
                onCancelClick = {
                    viewModel.accept(CalculateWeightRecommendationStore.Intent.CancelExit)
                },
                onDismiss = {
                    viewModel.accept(CalculateWeightRecommendationStore.Intent.CancelExit)
                }
            )
        }
        null -> Unit
    }
}

@Composable
internal fun CalculateWeightRecommendationUI(
    modifier: Modifier = Modifier,
    intentsHandler: (CalculateWeightRecommendationStore.Intent) -> Unit,
) {
    // The title is empty and the content lambda is empty. The navigation icon sends the same
    // `OnBackPressed` intent as system back.
    Scaffold(
        modifier = modifier,
        topBar = {
            SimpleEgymTopAppBar(
                title = "",
                onNavigation = {
                    intentsHandler(CalculateWeightRecommendationStore.Intent.OnBackPressed)
                }
            )
        },
        backgroundColor = black5,
    ) {}
}

@Composable
internal fun Preview_CalculateWeightRecommendationScreen() {
    // The preview shows only the theme and has no content.
    EgymTheme {}
}
