/*
 * Draws the scan screen from the store's state and turns user and camera events into intents.
 * Labels from the store go to the host's callbacks for settings, ticket and finish. The camera
 * shows only once permission is granted. Below it, one line shows either the scanning hint or the
 * current error, and at most one dialog shows, chosen by the state's alert.
 */
package com.evtalor.wlp.check_in.presentation.scan.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtalor.core.mvi.utils.CollectLabelsEffect
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.ui.components.DividerLine
import com.evtalor.ui.components.camera.scan.ScanCodeCamera
import com.evtalor.ui.components.dialogs.NoInternetDialog
import com.evtalor.ui.components.dialogs.PermissionPermanentlyDeniedDialog
import com.evtalor.ui.components.dialogs.PermissionRationaleDialog
import com.evtalor.ui.components.dialogs.ProgressDialog
import com.evtalor.ui.components.scaffold.SimpleEgymTopAppBar
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.Intent
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStore.State
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInViewModel
import com.evtalor.wlp_check_in.R

/** The club check-in: the camera reads the club's code, errors show below it and in dialogs. */
@Composable
internal fun CheckInScreen(
    viewModel: CheckInViewModel,
    openSettings: () -> Unit,
    openTicket: () -> Unit,
    onFinish: () -> Unit,
) {
    val state = viewModel.composableState()
    val accept = viewModel::accept
    // Routes each label to the matching host callback; OpenTicket is what switches the host to the
    // ticket screen.
    viewModel.CollectLabelsEffect {
        when (it) {
            CheckInStore.Label.OpenSettings -> openSettings()
            CheckInStore.Label.OpenTicket -> openTicket()
            CheckInStore.Label.Finish -> onFinish()
        }
    }
    // Keyed on Unit, so ScreenStarted is sent when the screen enters composition, which starts the
    // permission check. It is not sent again on recomposition.
    LaunchedEffect(Unit) { accept(Intent.ScreenStarted) }

    Scaffold(topBar = { SimpleEgymTopAppBar(title = stringResource(R.string.wlp_check_in), onNavigation = onFinish) }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Without permission the camera is not composed and no scan events arrive; the divider
            // and text still show.
            if (state.permissionGranted) {
                ScanCodeCamera(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    state = state.cameraState,
                    onScanResult = { accept(Intent.OnCodeScanned(it)) },
                    onCameraInitFailed = { accept(Intent.OnCameraInitFailed(it)) },
                )
            }
            DividerLine()
            // A text error replaces the hint until ReadyToScanNewCode clears it. Starting a new
            // check-in does not clear it.
            Text(
                text = state.textError?.let { errorText(it, state.supportEmail) } ?: stringResource(R.string.wlp_scan_gym_code_to_check_in),
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp),
                style = EgymTheme.typography.body1Regular,
            )
        }
    }

    // In both permission dialogs the stay-here action sends DismissAlert, which finishes the
    // screen. Cancel on the no-internet dialog also sends DismissAlert but returns to scanning.
    // The progress dialog has no actions and stays until the check-in fails or the ticket opens.
    when (state.alert) {
        State.Alert.CameraPermissionRationale ->
            PermissionRationaleDialog(onReRequestPermission = { accept(Intent.RetryPermissionRequest) }, onStayHere = { accept(Intent.DismissAlert) })
        State.Alert.CameraPermissionDenied ->
            PermissionPermanentlyDeniedDialog(openSettings = { accept(Intent.OpenSettings) }, onStayHere = { accept(Intent.DismissAlert) })
        State.Alert.Progress -> ProgressDialog()
        State.Alert.NoInternet -> NoInternetDialog(onRetry = { accept(Intent.RetryCheckIn) }, onCancel = { accept(Intent.DismissAlert) })
        null -> Unit
    }
}

/**
 * Generic and FacilityNotInNetwork put the support email into their message; the other errors map
 * to fixed strings.
 */
@Composable
private fun errorText(error: State.Error, supportEmail: String): String = when (error) {
    State.Error.Generic -> stringResource(R.string.general_error_try_again_S, supportEmail)
    State.Error.Membership -> stringResource(R.string.wlp_membership_inactive_error)
    State.Error.AuthToken -> stringResource(R.string.wlp_try_relogin_or_check_membership)
    State.Error.CheckInData -> stringResource(R.string.wlp_cant_read_qr_code)
    State.Error.DataFormatWrong -> stringResource(R.string.wlp_qr_code_is_wrong)
    State.Error.Plus1NotAllowed -> stringResource(R.string.wlp_gym_not_included_in_plus1_membership)
    State.Error.FacilityNotInNetwork -> stringResource(R.string.wlp_facility_not_in_network_error_S, supportEmail)
}
