package com.evtalor.ui.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.tortevo.mobile.base.R

/** An error with the given title and message; its button and any dismissal call dismissClick. */
@Composable
fun GeneralErrorDialog(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    dismissClick: () -> Unit,
) {
    EgymDialog(
        onConfirmClick = dismissClick,
        modifier = modifier,
        title = title,
        text = message,
        onDismiss = dismissClick,
    )
}

/** An error with the general message; its button and any dismissal call onButtonClick. */
@Composable
fun GeneralErrorDialog(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
) {
    EgymDialog(
        onConfirmClick = onButtonClick,
        modifier = modifier,
        text = stringResource(R.string.general_error_message),
        onDismiss = onButtonClick,
    )
}

/** Says that there is no connection; cancelling or dismissing it calls onCancel. */
@Composable
fun NoInternetDialog(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    EgymDialog(
        onConfirmClick = onRetry,
        modifier = modifier,
        title = stringResource(R.string.no_internet_connection),
        text = stringResource(R.string.no_internet_connection_message),
        confirmButtonLabel = stringResource(R.string.retry),
        cancelButtonLabel = stringResource(R.string.button_cancel),
        onDismiss = onCancel,
        onCancelClick = onCancel,
    )
}

/** The permission can only be given in the app's settings now; dismissing it stays here. */
@Composable
fun PermissionPermanentlyDeniedDialog(
    modifier: Modifier = Modifier,
    openSettings: () -> Unit,
    onStayHere: () -> Unit,
) = PermissionDialog(
    modifier,
    text = stringResource(R.string.message_camera_permission_denied),
    confirmButtonLabel = stringResource(R.string.open_settings),
    onConfirmClick = openSettings,
    onStayHere = onStayHere,
)

/** Tells why the permission is needed before it is asked for again; dismissing it stays here. */
@Composable
fun PermissionRationaleDialog(
    modifier: Modifier = Modifier,
    onReRequestPermission: () -> Unit,
    onStayHere: () -> Unit,
) = PermissionDialog(
    modifier,
    text = stringResource(R.string.message_camera_permission_rationale),
    confirmButtonLabel = stringResource(R.string.allow),
    onConfirmClick = onReRequestPermission,
    onStayHere = onStayHere,
)

@Composable
private fun PermissionDialog(
    modifier: Modifier,
    text: String,
    confirmButtonLabel: String,
    onConfirmClick: () -> Unit,
    onStayHere: () -> Unit,
) {
    EgymDialog(
        onConfirmClick = onConfirmClick,
        modifier = modifier,
        title = stringResource(R.string.title_permission_denied),
        text = text,
        confirmButtonLabel = confirmButtonLabel,
        cancelButtonLabel = stringResource(R.string.stay_here),
        onDismiss = onStayHere,
        onCancelClick = onStayHere,
    )
}

/** A progress indicator that neither back nor a tap outside can close. */
@Composable
fun ProgressDialog(modifier: Modifier = Modifier) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Box(
            modifier
                .background(black0, RoundedCornerShape(8.dp))
                .padding(24.dp)
        ) {
            CircularProgressIndicator(color = EgymTheme.colors.main)
        }
    }
}
