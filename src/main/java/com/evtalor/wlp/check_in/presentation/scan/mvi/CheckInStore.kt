/*
 * Defines the contract of an MVIKotlin store for the check-in scan screen. UI events come in as
 * Intent values, the screen renders one immutable State, and one-shot navigation effects go out as
 * Label values. State tracks camera permission, whether the camera is paused, one optional alert,
 * one optional text error, the last scanned code and a support email. Msg and Action are nested
 * types that are not among the Store's type parameters.
 */
package com.evtalor.wlp.check_in.presentation.scan.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.evtalor.ui.components.camera.scan.ScanCodeCameraState
import com.fondesa.kpermissions.PermissionStatus

internal interface CheckInStore : Store<CheckInStore.Intent, CheckInStore.State, CheckInStore.Label> {

    sealed interface Intent {
        data class OnCameraInitFailed(val cause: Throwable) : Intent
        object ScreenStarted : Intent
        object RetryPermissionRequest : Intent
        object OpenSettings : Intent
        object DismissAlert : Intent
        object RetryCheckIn : Intent
        data class OnCodeScanned(val code: String) : Intent
    }

    /**
     * Every field has a default, so State() is a valid starting state: permission not granted,
     * camera not paused, and no alert or error.
     */
    data class State(
        val permissionGranted: Boolean = false,
        val cameraState: ScanCodeCameraState = ScanCodeCameraState(isPaused = false),
        val alert: Alert? = null,
        val textError: Error? = null,
        val lastScannedCode: String? = null,
        val supportEmail: String = ""
    ) {
        /**
         * Error and Alert live in separate nullable fields, so a text error can be set while an
         * alert is also showing.
         */
        enum class Error {
            Generic,
            Membership,
            AuthToken,
            CheckInData,
            DataFormatWrong,
            Plus1NotAllowed,
            FacilityNotInNetwork
        }

        /**
         * Only one alert can be set at a time, because it is a single nullable field; setting one
         * replaces any other.
         */
        enum class Alert {
            CameraPermissionRationale,
            CameraPermissionDenied,
            Progress,
            NoInternet
        }
    }

    sealed interface Label {
        object OpenSettings : Label
        object Finish : Label
        object OpenTicket : Label
    }

    sealed interface Msg {
        object ShowPermissionRationale : Msg
        object ShowPermissionDenied : Msg
        object PermissionGranted : Msg
        data class CheckInStarted(val code: String) : Msg
        data class CheckInFailed(val reason: Throwable) : Msg
        object ReadyToScanNewCode : Msg
        object CloseAlert : Msg
    }

    sealed interface Action {
        data class CameraPermissionStatusChanged(val newStatus: PermissionStatus) : Action
    }
}
