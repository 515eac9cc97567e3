/*
 * Turns the executor's results into new states by copying the previous one, so every field a
 * result does not name carries over.
 */
package com.evtalor.gameday.widget.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.evtalor.gameday.widget.mvi.GamedayStore.Alert
import com.evtalor.gameday.widget.mvi.GamedayStore.Result
import com.evtalor.gameday.widget.mvi.GamedayStore.State

/** Keeps the last loaded challenges while loading again; an error replaces the loading alert. */
object GamedayReducer : Reducer<State, Result> {
    override fun State.reduce(msg: Result): State = when (msg) {
        // Only the alert changes, so cards loaded before stay on screen while reloading and after
        // a failed load.
        Result.ShowProgress -> copy(alert = Alert.Progress)
        is Result.DataReceive -> copy(
            challenges = msg.challenges,
            feature = msg.feature,
            isPublicProfile = msg.isPublicProfile,
            gender = msg.gender,
            alert = Alert.NoAlert,
        )
        is Result.GetDataFailure -> copy(alert = Alert.Error(msg.error))
    }
}
