/*
 * Turns scan-screen intents and camera-permission actions into messages for the reducer and labels
 * for the screen, and runs the check-in call in the executor's scope. A permission status goes
 * through onPermissionStatus, whether it is read at screen start or reported by the bootstrapper.
 * A scanned code goes through checkIn, which marks the check-in as started and calls the service.
 * On success it saves the result, tracks the event and publishes OpenTicket.
 */
package com.evtalor.wlp.check_in.presentation.scan.mvi

import com.evtalor.core.mvi.MviExecutor
import com.evtalor.wlp.check_in.domain.usecase.CheckInUseCase
import com.evtalor.wlp.check_in.domain.usecase.UpdateLatestCheckInUseCase
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.Action
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.Intent
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.Label
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.Msg
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.State
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.tortevo.mobile.core.analytics.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks for the camera, and checks the member in with each new code that the camera reads; a
 * confirmed check-in is kept and its ticket opened.
 */
internal class CheckInExecutor @Inject constructor(
    private val checkIn: CheckInUseCase,
    private val cameraPermissionRequest: PermissionRequest,
    private val analytics: AnalyticsTracker,
    private val saveCheckIn: UpdateLatestCheckInUseCase,
) : MviExecutor<Intent, Action, State, Msg, Label>() {

    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.CameraPermissionStatusChanged -> onPermissionStatus(action.newStatus)
        }
    }

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // Only the first status is used; the request here is the camera one.
            Intent.ScreenStarted -> onPermissionStatus(cameraPermissionRequest.checkStatus().first())
            Intent.RetryPermissionRequest -> {
                dispatch(Msg.CloseAlert)
                cameraPermissionRequest.send()
            }
            Intent.OpenSettings -> {
                dispatch(Msg.CloseAlert)
                publish(Label.OpenSettings)
            }
            // Dismissing a permission dialog leaves the screen, because nothing can be scanned
            // without the camera. Dismissing any other alert, such as no internet, clears the
            // error and the last code and resumes scanning.
            Intent.DismissAlert -> when (getState().alert) {
                State.Alert.CameraPermissionRationale, State.Alert.CameraPermissionDenied -> publish(Label.Finish)
                else -> dispatch(Msg.ReadyToScanNewCode)
            }
            // Resends the code that was last sent; if no code has been scanned yet, nothing
            // happens.
            Intent.RetryCheckIn -> getState().lastScannedCode?.let(::checkIn)
            is Intent.OnCameraInitFailed -> dispatch(Msg.CheckInFailed(intent.cause))
            is Intent.OnCodeScanned -> {
                // Codes are ignored while any alert shows, including the progress of a running
                // check-in. For example, after code A is refused, A is skipped but a different
                // code B is checked.
                val state = getState()
                // The same refused code stays in front of the camera: it is not sent again.
                if (state.alert == null && !(state.textError != null && intent.code == state.lastScannedCode)) checkIn(intent.code)
            }
        }
    }

    private fun onPermissionStatus(status: PermissionStatus) {
        when (status) {
            is PermissionStatus.Granted -> dispatch(Msg.PermissionGranted)
            is PermissionStatus.Denied.ShouldShowRationale -> dispatch(Msg.ShowPermissionRationale)
            is PermissionStatus.Denied.Permanently -> dispatch(Msg.ShowPermissionDenied)
            is PermissionStatus.RequestRequired -> cameraPermissionRequest.send()
        }
    }

    /**
     * CheckInStarted is dispatched before the launch, so the progress alert and paused camera are
     * already in state when the next scan arrives. Any failure, refusal or otherwise, reaches the
     * reducer as CheckInFailed.
     */
    private fun checkIn(code: String) {
        dispatch(Msg.CheckInStarted(code))
        scope.launch {
            runCatching { checkIn.invoke(code) }
                .onSuccess {
                    saveCheckIn(it)
                    analytics.trackFunnelEvent("Check_In_Success")
                    publish(Label.OpenTicket)
                }
                .onFailure { dispatch(Msg.CheckInFailed(it)) }
        }
    }
}
