/*
 * Folds scan messages into the screen state. Permission messages set or clear the permission
 * alerts. A started check-in shows progress, remembers its code and pauses the camera. A failure
 * either raises the no-internet dialog or writes a text error and resumes scanning.
 */
package com.evtalor.wlp.check_in.presentation.scan.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.evtalor.wlp.check_in.domain.usecase.CheckInRefusedException
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.Msg
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.State
import java.io.IOException

/** The camera pauses while a code is checked; a refusal is shown as text and scanning goes on. */
internal object CheckInReducer : Reducer<State, Msg> {
    /**
     * An IOException keeps the camera paused and lastScannedCode set behind the no-internet
     * dialog, so RetryCheckIn can resend that code.
     */
    override fun State.reduce(msg: Msg): State = when (msg) {
        Msg.ShowPermissionRationale -> copy(alert = State.Alert.CameraPermissionRationale)
        Msg.ShowPermissionDenied -> copy(alert = State.Alert.CameraPermissionDenied)
        Msg.PermissionGranted -> copy(permissionGranted = true, alert = null)
        Msg.CloseAlert -> copy(alert = null)
        is Msg.CheckInStarted -> copy(alert = State.Alert.Progress, lastScannedCode = msg.code, cameraState = cameraState.copy(isPaused = true))
        is Msg.CheckInFailed ->
            if (msg.reason is IOException) copy(alert = State.Alert.NoInternet)
            else copy(alert = null, textError = errorOf(msg.reason), cameraState = cameraState.copy(isPaused = false))
        // Also forgets the last code, so the same code can be checked again.
        Msg.ReadyToScanNewCode -> copy(alert = null, textError = null, lastScannedCode = null, cameraState = cameraState.copy(isPaused = false))
    }

    /**
     * Only the reason of a CheckInRefusedException maps to a specific error. Any other failure,
     * and any reason not listed, gives Generic.
     */
    private fun errorOf(reason: Throwable): State.Error = when ((reason as? CheckInRefusedException)?.reason) {
        "MEMBERSHIP_INACTIVE" -> State.Error.Membership
        "AUTH_TOKEN" -> State.Error.AuthToken
        "CHECK_IN_DATA" -> State.Error.CheckInData
        "DATA_FORMAT_WRONG" -> State.Error.DataFormatWrong
        "PLUS1_NOT_ALLOWED" -> State.Error.Plus1NotAllowed
        "FACILITY_NOT_IN_NETWORK" -> State.Error.FacilityNotInNetwork
        else -> State.Error.Generic
    }
}
