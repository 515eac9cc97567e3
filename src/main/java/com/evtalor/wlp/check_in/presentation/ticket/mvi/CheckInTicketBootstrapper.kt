/*
 * Starts the check-in ticket screen. On invoke it first fires the feedback event and the screen
 * analytics, then, in a coroutine, loads the latest check-in and the user's profile picture. It
 * dispatches both together as one DataFetched action for the executor.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi

import com.evtalor.core.mvi.MviBootstrapper
import com.evtalor.wlp.check_in.domain.usecase.GetLatestCheckInUseCase
import com.evtalor.wlp.check_in.domain.usecase.RegisterCheckInFeedbackEventUseCase
import com.evtalor.wlp.check_in.domain.usecase.TrackAnalyticsScreenUseCase
import com.tortevo.mobile.core.util.IUserProfileModularizedRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class CheckInTicketBootstrapper @Inject constructor(
    private val getLatestCheckIn: GetLatestCheckInUseCase,
    private val registerFeedbackEvent: RegisterCheckInFeedbackEventUseCase,
    private val trackAnalyticsScreen: TrackAnalyticsScreenUseCase,
    private val userRepository: IUserProfileModularizedRepository
) : MviBootstrapper<CheckInTicketStore.Action>() {

    override fun invoke() {
        trackAnalytics()
        // Tracking is called before the load is launched, so the analytics calls do not wait on
        // either fetch.
        processInitData()
    }

    private fun trackAnalytics() {
        registerFeedbackEvent()
        trackAnalyticsScreen("Check in Ticket")
    }

    private fun processInitData() {
        scope.launch {
            val checkInResult = getLatestCheckIn()

            // The picture is requested only after the check-in call returns, because DataFetched
            // needs both values at once.
            val userPicture = userRepository.getProfilePicture()
            dispatch(CheckInTicketStore.Action.DataFetched(checkInResult, userPicture))
        }
    }
}
