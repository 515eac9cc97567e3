/*
 * Builds a themed alert dialog whose title, text and cancel button appear only when their inputs
 * are given, and whose button placement depends on whether there is body text. EgymDialog hands
 * each button to DialogButton, which chooses between the default end placement and a start-aligned
 * box. Both paths end in CustomEgymButton, so every dialog button shares the same padding and
 * colors. PreviewBackground places preview content over fixed placeholder page text.
 */
package com.evtalor.ui.components.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.evtalor.ui.components.EgymButton
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.tortevo.mobile.base.R
import timber.log.Timber

@Composable
fun EgymDialog(
    onConfirmClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    confirmButtonLabel: String = stringResource(R.string.ok),
    cancelButtonLabel: String? = null,
    onDismiss: () -> Unit = {},
    onCancelClick: (() -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) {
    // Null or blank text counts as no content, so text = "  " still fills the text slot (it is not
    // null) while the buttons switch to start alignment.
    val dialogHasContent = !text.isNullOrBlank()

    // Passing null for title, text or dismissButton leaves that slot out of the dialog entirely.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = if (title != null) {
            {
                Text(
                    text = title,
                    style = with(DialogDefaults) { EgymTheme.typography.dialogTitle },
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        } else null,
        text = if (text != null) {
            {
                Text(
                    text = text,
                    style = with(DialogDefaults) { EgymTheme.typography.dialogText },
                )
            }
        } else null,
        confirmButton = {
            DialogButton(
                text = confirmButtonLabel,
                onClick = onConfirmClick,
                modifier = Modifier
                    .padding(bottom = 6.dp),
                dialogHasContent = dialogHasContent
            )
        },
        modifier = modifier,
        dismissButton = if (cancelButtonLabel != null) {
            {
                // When a cancel label is given without a handler, the cancel button calls
                // onDismiss instead, and the warning is logged each time this slot composes.
                val cancelClick = onCancelClick ?: run {
                    Timber.w("EgymAlert, onCancelClick not implemented, onDismiss invoked.")
                    onDismiss
                }
                DialogButton(
                    text = cancelButtonLabel,
                    onClick = cancelClick,
                    dialogHasContent = dialogHasContent,
                )
            }
        } else null,
        backgroundColor = black0,
        properties = properties
    )
}

@Composable
fun DialogButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    dialogHasContent: Boolean = true,
) {

    // dialogHasContent defaults to true, so callers outside EgymDialog keep the dialog's default
    // end alignment unless they pass false.
    if (dialogHasContent) {
        CustomEgymButton(text, onClick, modifier)
    } else {
        StartAlignedDialogButton(text, onClick, modifier)
    }
}

@Composable
fun StartAlignedDialogButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dialog aligns buttons to the end defaulting, but in our case if dialog content
    // is empty we want it start aligned.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        CustomEgymButton(text, onClick, modifier)
    }
}

@Composable
fun CustomEgymButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses text-button colors with 16 dp horizontal and 8 dp vertical padding, with truncation
    // turned on for long labels.
    EgymButton(
        text = text,
        paddings = PaddingValues(16.dp, 8.dp),
        shouldTruncate = true,
        colors = EgymButton.textButtonColors(),
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
@Suppress("TestParameterAnnotation")
fun PreviewBackground(
    content: @Composable () -> Unit
) {
    EgymTheme {
        // The box has a fixed 360 by 240 dp size, and content is composed after the placeholder
        // text so it is drawn on top of it.
        Box(Modifier.size(360.dp, 240.dp)) {
            Text(
                text = "This is a page\ncontent\n\nthat is displayed\nbehind the\ndialog."
            )
            content()
        }
    }
}
