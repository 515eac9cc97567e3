/*
 * Shows the gameday challenges widget from a view model's state and turns one-shot labels from its
 * store into share and navigation callbacks. GamedayScreen starts one label collector, reads the
 * state, and draws either an error view with retry or the widget, with a loading state on top
 * during progress. GamedayWidgetUI draws a title and a horizontal row of challenge items and sends
 * their intents back through the handler. A preview builds a sample state with two challenges.
 */
package com.evtalor.gameday.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtalor.core.mvi.collectLabels
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.gameday.domain.model.LeaderboardMessage
import com.evtalor.gameday.domain.model.MachineChallenge
import com.evtalor.gameday.feature.GamedayFeature
import com.evtalor.gameday.widget.mvi.GamedayStore
import com.evtalor.gameday.widget.mvi.GamedayViewModel
import com.evtalor.ui.components.ErrorView
import com.evtalor.ui.components.ScreenLoadingState
import com.evtalor.ui.components.VerticalSpacer
import com.evtalor.ui.theme.Black80
import com.evtalor.ui.theme.EgymTheme

@Composable
fun GamedayScreen(
    modifier: Modifier = Modifier,
    viewModel: GamedayViewModel,
    openShareChooser: (message: LeaderboardMessage) -> Unit,
    goToOpenDetailsPage: (challenge: MachineChallenge, featureUrl: String) -> Unit,
    goToOpenInBrowser: (challenge: MachineChallenge, gamedayFeature: GamedayFeature) -> Unit,
) {
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition; each label subtype maps to exactly one caller callback.
    LaunchedEffect(Unit){
        collectLabels(viewModel) {
            when (it) {
                is GamedayStore.Label.ShowChooser -> openShareChooser(it.leaderboardMessage)
                is GamedayStore.Label.NavigateToOpenDetailsPage -> goToOpenDetailsPage(it.machineChallenge, it.featureUrl)
                is GamedayStore.Label.NavigateToOpenLink -> goToOpenInBrowser(it.machineChallenge, it.feature)
            }
        }
    }

    val state = composableState(viewModel)

    state.also {
        // Any alert but an error leaves the widget shown.
        when (it.alert) {
            is GamedayStore.Alert.Error -> {
                // An error replaces the widget entirely; retry sends OnRetry back to the view
                // model.
                ErrorView(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    retry = { viewModel.accept(GamedayStore.Intent.OnRetry) }
                )
            }
            else -> {
                // With an empty challenge list nothing is shown, even without an error; the widget
                // animates in once challenges arrive.
                AnimatedVisibility(visible = state.challenges.isNotEmpty()) {
                    GamedayWidgetUI(modifier, state, viewModel::accept)
                }
            }
        }

        // Progress falls into the else branch above, so this overlay is drawn alongside the
        // widget, not instead of it.
        if(state.alert is GamedayStore.Alert.Progress) {
            ScreenLoadingState()
        }
    }
}

@Composable
fun GamedayWidgetUI(
    modifier: Modifier = Modifier,
    state: GamedayStore.State,
    intentsHandler: (GamedayStore.Intent) -> Unit
) {
    Column {
        Text(
            text = state.widgetTitle,
            modifier = Modifier.padding(horizontal = 22.dp),
            color = Black80,
            style = EgymTheme.typography.h2Semibold
        )

        VerticalSpacer(8.dp)

        // The caller's modifier goes to the row only, not to the Column or the title.
        LazyRow(modifier = modifier, contentPadding = PaddingValues(horizontal = 20.dp)) {
            // Each item gets its position in the list plus the full state and the handler, not
            // just its own challenge.
            itemsIndexed(state.challenges) { index, challenge ->
                ChallengeItem(index, challenge, state, intentsHandler)
            }
        }
    }
}

@Composable
fun GamedayWidgetUIPreview() {
    // Starts from EMPTY and overrides only challenges, gender and title.
    val state = GamedayStore.State.EMPTY.copy(
        challenges = listOf(
            MachineChallenge(
                title = "Strength Endurance Challenge",
                machineType = MachineChallenge.MachineType.LAT_PULLDOWNS,
                machineName = "Tricep Press",
                isMainMovement = true,
                attemptsCount = 2,
                maxCoins = 100,
                competitionId = "998"
            ),
            MachineChallenge(
                title = "Strength Endurance Challenge",
                machineType = MachineChallenge.MachineType.CHEST_PRESS,
                machineName = "Tricep Press",
                isMainMovement = false,
                attemptsCount = 4,
                maxCoins = 100,
                competitionId = "998"
            )
        ),
        gender = GamedayStore.Gender.M,
        widgetTitle = "How Strong Are You?"
    )
    // Called with a no-op handler, so taps in the preview do nothing and no view model is needed.
    GamedayWidgetUI(
        state = state,
        intentsHandler = {}
    )
}
