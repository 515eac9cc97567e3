/*
 * Turns the bootstrapper's DataFetched action into an Init message for the reducer, adding the
 * feature flag that governs the initials fallback. It also turns user intents into a Finish label
 * that closes the screen. Back always finishes at once, while resume finishes only when the
 * expiration check returns true.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi

import com.evtalor.core.mvi.MviExecutor
import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature
import com.evtalor.wlp.check_in.domain.usecase.CheckInTicketExpirationUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class CheckInTicketExecutor @Inject constructor(
    private val shouldCloseTicket: CheckInTicketExpirationUseCase,
    private val feature: WlpCheckInFeature
) : MviExecutor<CheckInTicketStore.Intent, CheckInTicketStore.Action,
        CheckInTicketStore.State, CheckInTicketStore.Msg, CheckInTicketStore.Label>() {

    override fun executeAction(action: CheckInTicketStore.Action, getState: () -> CheckInTicketStore.State) {
        when (action) {
            is CheckInTicketStore.Action.DataFetched -> dispatch(
                CheckInTicketStore.Msg.Init(
                    action.checkIn,
                    action.userPictureUrl,
                    feature.useInitialsAsPictureFallback
                )
            )
        }
    }

    override fun executeIntent(intent: CheckInTicketStore.Intent, getState: () -> CheckInTicketStore.State) {
        when (intent) {
            // Leaves the screen when the ticket has expired in the meantime
            is CheckInTicketStore.Intent.ScreenResumed -> scope.launch {
                if (shouldCloseTicket()) {
                    publish(CheckInTicketStore.Label.Finish)
                }
            }
            is CheckInTicketStore.Intent.BackClicked -> publish(CheckInTicketStore.Label.Finish)
        }
    }
}
