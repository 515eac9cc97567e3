/*
 * Holds the scan screen's logic as an MVIKotlin store. Permission answers arrive two ways:
 * ScreenStarted reads the current status, and the bootstrapper turns each later result of the
 * shared request into an Action; both go through onPermissionStatus. Each status either becomes a
 * Msg for the reducer or sends the request again. A scanned code, a camera failure or dismissing a
 * dialog publishes Finish, which ends the screen.
 */
package com.tortevo.mobile.chekin.ui.scan.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.evtalor.core.mvi.MviBootstrapper
import com.evtalor.core.mvi.MviExecutor
import com.evtalor.core.mvi.MviViewModel
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStore.Action
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStore.Intent
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStore.Label
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStore.Msg
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStore.State

/** Builds the barcode scan's store: once the camera may be used, the first code read is returned. */
internal class ScanBarcodeStoreFactory(
    private val storeFactory: StoreFactory,
    private val cameraPermissionRequest: PermissionRequest,
) {
    /**
     * The anonymous object takes every Store method from the store built by storeFactory and only
     * adds the ScanBarcodeStore type.
     */
    fun create(): ScanBarcodeStore = object : ScanBarcodeStore, Store<Intent, State, Label> by storeFactory.create(
        name = "ScanBarcodeStore",
        initialState = State(),
        bootstrapper = object : MviBootstrapper<Action>() {
            // Only CAMERA is requested, so the first status of each answer is the one that counts.
            override fun invoke() = cameraPermissionRequest.addListener { dispatch(Action.CameraPermissionStatusChanged(it.first())) }
        },
        executorFactory = { ScanBarcodeExecutor(cameraPermissionRequest) },
        reducer = ScanBarcodeReducer,
    ) {}
}

internal class ScanBarcodeExecutor(private val cameraPermissionRequest: PermissionRequest) : MviExecutor<Intent, Action, State, Msg, Label>() {

    override fun executeAction(action: Action, getState: () -> State) {
        // The only Action handled is a permission change; it takes the same path as the status
        // read at start.
        if (action is Action.CameraPermissionStatusChanged) onPermissionStatus(action.newStatus)
    }

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // checkStatus reads the status without prompting; prompting happens only in
            // onPermissionStatus.
            Intent.ScreenStarted -> onPermissionStatus(cameraPermissionRequest.checkStatus().first())
            is Intent.OnCodeScanned -> publish(Label.Finish(intent.code))
            is Intent.OnCameraInitFailed -> publish(Label.Finish())
            // The alert is closed before the system prompt opens; the answer returns through the
            // bootstrapper's listener.
            Intent.RetryPermissionRequest -> {
                dispatch(Msg.ClosePermissionAlert)
                cameraPermissionRequest.send()
            }
            Intent.OpenSettings -> {
                dispatch(Msg.ClosePermissionAlert)
                publish(Label.OpenSettings)
            }
            // Staying on the dialog means giving up the scan, so the screen finishes as well.
            Intent.DismissAlert -> {
                dispatch(Msg.ClosePermissionAlert)
                publish(Label.Finish())
            }
        }
    }

    /**
     * RequestRequired shows the system prompt instead of a dialog; every other status ends in a
     * Msg.
     */
    private fun onPermissionStatus(status: PermissionStatus) = when (status) {
        is PermissionStatus.Granted -> dispatch(Msg.PermissionGranted)
        is PermissionStatus.Denied.ShouldShowRationale -> dispatch(Msg.ShowPermissionRationale)
        is PermissionStatus.Denied.Permanently -> dispatch(Msg.ShowPermissionDenied)
        is PermissionStatus.RequestRequired -> cameraPermissionRequest.send()
    }
}

internal object ScanBarcodeReducer : Reducer<State, Msg> {
    /**
     * Granting also clears any alert; any other Msg, ClosePermissionAlert included, only clears
     * the alert, and permissionGranted is never set back to false here.
     */
    override fun State.reduce(msg: Msg): State = when (msg) {
        Msg.ShowPermissionRationale -> copy(alert = State.Alert.CameraPermissionRationale)
        Msg.ShowPermissionDenied -> copy(alert = State.Alert.CameraPermissionDenied)
        Msg.PermissionGranted -> copy(permissionGranted = true, alert = null)
        else -> copy(alert = null)
    }
}

/**
 * Gives the fragment the store through a ViewModel, so ViewModelProvider decides how long it
 * lives.
 */
internal class ScanBarcodeViewModel(store: ScanBarcodeStore) : MviViewModel<Intent, State, Label, ScanBarcodeStore>(store)
