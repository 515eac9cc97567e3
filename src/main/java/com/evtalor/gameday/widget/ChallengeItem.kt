/*
 * Renders one challenge card of the widget's row, taking profile visibility, gender and locale
 * from the store state and passing click intents on.
 */
package com.evtalor.gameday.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtalor.gameday.domain.model.MachineChallenge
import com.evtalor.gameday.widget.mvi.GamedayStore

/** One card of the widget's row, set apart from the card before it. */
@Composable
fun ChallengeItem(
    index: Int,
    challenge: MachineChallenge,
    state: GamedayStore.State,
    intentsHandler: (GamedayStore.Intent) -> Unit,
) {
    // Index 0 gets no start padding, so the row starts flush; every later card gets 12dp.
    ChallengeComponent(
        modifier = Modifier.padding(start = if (index == 0) 0.dp else 12.dp),
        challenge = challenge,
        isPublicProfile = state.isPublicProfile,
        gender = state.gender,
        locale = state.locale,
        intentsHandler = intentsHandler,
    )
}
