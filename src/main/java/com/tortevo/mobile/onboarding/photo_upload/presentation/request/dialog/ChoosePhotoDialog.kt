/*
 * A dialog in which the member picks where the profile photo comes from.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evtalor.ui.components.dialogs.EgymDialog
import com.tortevo.mobile.onboarding.R

/** Where the profile photo comes from: the gallery or the camera. */
@Composable
fun ChoosePhotoDialog(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onChooseFromGallery: () -> Unit,
    onTakePhoto: () -> Unit,
) {
    // Confirm is mapped to taking a photo and cancel to the gallery, so dismissing the dialog is
    // separate from choosing the gallery.
    EgymDialog(
        onConfirmClick = onTakePhoto,
        modifier = modifier,
        title = stringResource(R.string.profile_photo),
        confirmButtonLabel = stringResource(R.string.take_photo),
        cancelButtonLabel = stringResource(R.string.choose_from_gallery),
        onDismiss = onDismiss,
        onCancelClick = onChooseFromGallery,
    )
}
