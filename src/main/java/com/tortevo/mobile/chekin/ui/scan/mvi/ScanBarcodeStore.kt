/*
 * Defines the contract of an MVIKotlin store for a barcode-scanning screen. UI intents go in,
 * State is rendered, and Label values are one-shot events for the host. Action and Msg are the
 * store's internal inputs and reducer messages, and they cover camera permission status and the
 * permission alert.
 */
package com.tortevo.mobile.chekin.ui.scan.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.evtalor.ui.components.camera.scan.ScanCodeCameraState
import com.fondesa.kpermissions.PermissionStatus

internal interface ScanBarcodeStore :
    Store<ScanBarcodeStore.Intent, ScanBarcodeStore.State, ScanBarcodeStore.Label> {
    interface Intent {
        object ScreenStarted : Intent
        data class OnCodeScanned(val code: String) : Intent
        data class OnCameraInitFailed(val cause: Throwable) : Intent
        object RetryPermissionRequest : Intent
        object OpenSettings : Intent
        object DismissAlert : Intent
    }

    data class State(
        val permissionGranted: Boolean = false,
        // Only the third constructor argument is set; the first two keep their defaults.
        val cameraState: ScanCodeCameraState = ScanCodeCameraState(
            isScanEnabled = true
        ),
        val alert: Alert? = null,
    ) {
        /**
         * A null alert means no alert is set; because the field holds a single value, at most one
         * alert is active at a time.
         */
        enum class Alert {
            CameraPermissionRationale, CameraPermissionDenied
        }
    }

    interface Label {
        /**
         * withCode defaults to null, so Finish can be emitted without a scanned code.
         */
        data class Finish(val withCode: String? = null) : Label
        object OpenSettings : Label
    }

    interface Action {
        data class CameraPermissionStatusChanged(val newStatus: PermissionStatus) : Action
    }

    interface Msg {
        object ShowPermissionRationale : Msg
        object ShowPermissionDenied : Msg
        object PermissionGranted : Msg
        object ClosePermissionAlert : Msg
    }
}
