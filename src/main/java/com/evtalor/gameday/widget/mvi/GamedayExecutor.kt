/*
 * Handles the widget's intents: refresh and retry start a load whose outcome reaches the reducer
 * as results, while share and detail clicks only read the current state and publish labels for the
 * screen. The user id is read through a function at each load, so it follows the current
 * credentials.
 */
package com.evtalor.gameday.widget.mvi

import android.content.res.Resources
import com.evtalor.core.mvi.MviExecutor
import com.evtalor.gameday.R
import com.evtalor.gameday.data.network.GamedayApi
import com.evtalor.gameday.domain.model.LeaderboardMessage
import com.evtalor.gameday.widget.mvi.GamedayStore.Intent
import com.evtalor.gameday.widget.mvi.GamedayStore.Label
import com.evtalor.gameday.widget.mvi.GamedayStore.Result
import com.evtalor.gameday.widget.mvi.GamedayStore.State
import com.tortevo.mobile.utils.toOrdinal
import kotlinx.coroutines.launch

/** Loads the member's challenges from the gameday service and turns the card clicks into navigation. */
class GamedayExecutor(
    private val api: GamedayApi,
    private val userId: () -> String?,
    private val resources: Resources,
) : MviExecutor<Intent, GamedayStore.Action, State, Result, Label>() {

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // Retry and refresh share one path; a second load started while one runs launches
            // another request, and whichever finishes last sets the data.
            Intent.OnRetry, Intent.OnRefreshUserData -> load()
            is Intent.OnShareClick -> {
                val challenge = intent.machineChallenge
                val state = getState()
                // Fills the string's three placeholders with the machine label, the member's
                // ranking as an ordinal in the state's locale, and the gameday url, or an empty
                // string when no feature is loaded yet.
                val text = resources.getString(
                    R.string.how_strong_are_you_i_challenged_myself_with_a_gameday_S_S_S,
                    challenge.machineLabel, challenge.userRanking.toOrdinal(state.locale), state.feature?.url.orEmpty()
                )
                publish(Label.ShowChooser(LeaderboardMessage(text)))
            }
            is Intent.OnShowDetailsBrowserClick ->
                getState().feature?.let { publish(Label.NavigateToOpenLink(intent.machineChallenge, it)) }
            is Intent.OnShowDetailsClick ->
                getState().feature?.let { publish(Label.NavigateToOpenDetailsPage(intent.machineChallenge, it.url)) }
        }
    }

    private fun load() {
        dispatch(Result.ShowProgress)
        scope.launch {
            runCatching { api.getChallenges(userId()) }
                .onSuccess { dispatch(Result.DataReceive(it.challenges, it.feature, it.isPublicProfile, it.gender)) }
                .onFailure { dispatch(Result.GetDataFailure(it)) }
        }
    }
}
