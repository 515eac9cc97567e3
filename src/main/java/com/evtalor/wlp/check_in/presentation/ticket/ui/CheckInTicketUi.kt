/*
 * Renders the check-in ticket screen with Jetpack Compose. The stateful entry point reads state
 * from the view model, sends back presses and resume events to it as intents, and calls onFinish
 * when the store emits a Finish label. Drawing is left to a stateless overload that takes plain
 * state and a callback, so tests and previews can call it without a view model. That layout shows
 * an induction banner above the check-in card only on a first check-in.
 */
package com.evtalor.wlp.check_in.presentation.ticket.ui

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.evtalor.core.mvi.utils.CollectLabelsEffect
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.ui.components.RepeatOnLifecycleEffect
import com.evtalor.ui.components.scaffold.SimpleEgymTopAppBar
import com.evtalor.ui.components.scaffold.SystemUi
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.evtalor.ui.theme.black5
import com.evtalor.ui.theme.black85
import com.evtalor.ui.theme.green50
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketStore
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketViewModel
import com.evtalor.wlp_check_in.R

@Composable
fun CheckInTicketScreen(
    viewModel: CheckInTicketViewModel,
    onFinish: () -> Unit,
) {
    // State is read here and passed down, so the stateless overload never touches the view model.
    val state = viewModel.composableState()

    CheckInTicketScreen(
        state = state,
        onBack = {
            viewModel.accept(CheckInTicketStore.Intent.BackClicked)
        }
    )

    // Labels are one-off events rather than state; Finish leaves the screen through onFinish
    // instead of changing anything drawn.
    viewModel.CollectLabelsEffect { label ->
        when (label) {
            is CheckInTicketStore.Label.Finish -> {
                onFinish()
            }
        }
    }

    // ScreenResumed is tied to the RESUMED lifecycle state rather than to composition.
    RepeatOnLifecycleEffect(Lifecycle.State.RESUMED) {
        viewModel.accept(CheckInTicketStore.Intent.ScreenResumed)
    }
}

/**
 * Defaults let a caller build the screen with an empty State and a no-op back callback.
 */
@VisibleForTesting
@Composable
fun CheckInTicketScreen(
    state: CheckInTicketStore.State = CheckInTicketStore.State(),
    onBack: () -> Unit = {},
) {
    // The same onBack also reaches the top bar's navigation action below.
    SystemUi(light = black5, onClick = onBack)

    // In the column, scrolling is applied before padding, so the scaffold insets and the 16 dp
    // margin scroll with the content.
    Scaffold(
        topBar = {
            SimpleEgymTopAppBar(
                title = stringResource(R.string.wlp_check_in_ticket),
                onNavigation = onBack,
            )
        },
        backgroundColor = black5
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner's 16 dp bottom padding is its only gap from the card, which otherwise
            // starts at the top.
            if (state.isFirstCheckIn) {
                InductMember(
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
            CheckInCard(state = state)
        }
    }
}

@Composable
fun InductMember(modifier: Modifier = Modifier) {
    // A minimum height of 48 dp keeps the banner at least as tall as the icon column is wide.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        shape = MaterialTheme.shapes.medium,
        color = green50,
        contentColor = black0,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            InductMemberIcon(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(48.dp),
            )

            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.wlp_check_in_ticket_inductell_description),
                color = black85,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * Wraps the default-state screen in EgymTheme so colours, shapes and typography resolve as in the
 * app.
 */
@Composable
fun Preview_CheckInTicket() {
    EgymTheme {
        CheckInTicketScreen()
    }
}
