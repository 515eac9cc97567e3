/*
 * Renders the onboarding screen that asks the user for a profile photo, and connects it to a
 * photo-upload store. The overload that takes a view model reads the store state. It turns each
 * user action into a store intent, a system image-picker launch or a caller callback, reacts to
 * the Success label, and requests results on resume. The overload that takes a plain State only
 * lays out the page: a scrollable content column, a bottom button group and at most one dialog
 * chosen by state.dialog. The private composables below split that layout into sections and hold
 * no state of their own.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import com.evtalor.core.mvi.utils.CollectLabelsEffect
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.ui.components.ButtonsGroup
import com.evtalor.ui.components.DividerLine
import com.evtalor.ui.components.EgymButton
import com.evtalor.ui.components.RepeatOnLifecycleEffect
import com.evtalor.ui.components.dialogs.GeneralErrorDialog
import com.evtalor.ui.components.dialogs.NoInternetDialog
import com.evtalor.ui.components.dialogs.PermissionPermanentlyDeniedDialog
import com.evtalor.ui.components.dialogs.PermissionRationaleDialog
import com.evtalor.ui.components.dialogs.ProgressDialog
import com.evtalor.ui.components.scaffold.SystemUi
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black60
import com.evtalor.ui.theme.black80
import com.tortevo.mobile.onboarding.R
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.ExtraVerticalSpacer
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.ImagePlaceholder
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.NormalVerticalSpacer
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.extraVerticalSpacing
import com.tortevo.mobile.onboarding.photo_upload.presentation.common.horizontalSectionPadding
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.dialog.ChoosePhotoDialog
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Intent
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Label
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.State
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.State.Dialog
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestViewModel

/**
 * Stateless form: everything shown comes from state and every action leaves through a callback, so
 * tests can drive it with a hand-built State. Outside tests the annotation marks it as meant to be
 * private.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
@Composable
fun PhotoUploadRequestScreen(
    state: State,
    onSetProfilePhoto: () -> Unit,
    onSkip: () -> Unit,
    onDismiss: () -> Unit,
    onChooseFromGallery: () -> Unit,
    onTakePhoto: () -> Unit,
    onReRequestPermission: () -> Unit,
    onRetryImageUpload: () -> Unit,
    onOpenSettings: () -> Unit
) {
    SystemUi()
    // Dialogs is composed inside the Scaffold content after the Column, so a shown dialog appears
    // alongside the page, which stays in place underneath.
    Scaffold { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            // weight(1f) gives the content all the height left after the buttons, which keeps
            // ControlsSection at the bottom. verticalScroll lets the content scroll when it is
            // taller than that space.
            ScreenContent(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(vertical = extraVerticalSpacing)
            )
            ControlsSection(
                canSkip = state.canSkip,
                onSetProfilePhoto = onSetProfilePhoto,
                onSkip = onSkip
            )
        }
        Dialogs(
            state.dialog,
            onDismiss,
            onChooseFromGallery,
            onTakePhoto,
            onReRequestPermission,
            onRetryImageUpload,
            onOpenSettings
        )
    }
}

@Composable
fun PhotoUploadRequestScreen(
    viewModel: PhotoUploadRequestViewModel,
    onSkip: () -> Unit,
    onSuccess: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // State is the snapshot for this composition; the screen recomposes when the store publishes a
    // new one.
    val state = viewModel.composableState()
    // GetContent opens the system content picker. A null Uri means the user backed out, so no
    // intent is sent. A chosen Uri reaches the store as a string inside PhotoSelected.
    val photoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { viewModel.accept(Intent.PhotoSelected(it.toString())) }
    }

    PhotoUploadRequestScreen(
        state = state,
        onSetProfilePhoto = { viewModel.accept(Intent.ChoosePhotoDialog) },
        onSkip = {
            viewModel.accept(Intent.SkipFlow)
            onSkip()
        },
        onDismiss = { viewModel.accept(Intent.DismissDialog) },
        onChooseFromGallery = { photoPickerLauncher.launch("image/*") },
        onTakePhoto = {
            if (state.permissionGranted) {
                viewModel.accept(Intent.CaptureFromCamera)
            } else {
                viewModel.accept(Intent.RequestPermission)
            }
        },
        onReRequestPermission = { viewModel.accept(Intent.RequestPermission) },
        onRetryImageUpload = {
            viewModel.accept(Intent.RetryUpload)
        },
        onOpenSettings = onOpenSettings
    )

    // Success is the only label handled, and it hands control to the caller's onSuccess.
    viewModel.CollectLabelsEffect {
        when (it) {
            Label.Success -> onSuccess()
        }
    }

    // Sends RetrieveResults whenever this effect runs for the RESUMED state, for example on coming
    // back from the system settings opened through onOpenSettings.
    RepeatOnLifecycleEffect(Lifecycle.State.RESUMED) {
        viewModel.accept(Intent.RetrieveResults)
    }
}

@Composable
private fun ScreenContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Top,
        horizontalAlignment = CenterHorizontally
    ) {
        // Only the two sections get horizontal padding, so the DividerLine between them spans the
        // full width.
        TopSection(Modifier.padding(horizontal = horizontalSectionPadding))
        DividerLine()
        PhotoGuidelines(Modifier.padding(horizontal = horizontalSectionPadding))
    }
}

@Composable
private fun TopSection(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Top,
        horizontalAlignment = CenterHorizontally
    ) {
        // The test tag lets UI tests find the placeholder without depending on its drawable.
        ImagePlaceholder(Modifier.testTag("image_placeholder"))
        NormalVerticalSpacer()
        Text(
            text = stringResource(R.string.complete_your_profile),
            style = EgymTheme.typography.h2Bold,
        )
        NormalVerticalSpacer()
        Text(
            text = stringResource(R.string.wlp_to_check_in_with_partners_upload_photo),
            style = EgymTheme.typography.body1Regular,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun PhotoGuidelines(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Top,
        horizontalAlignment = CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.photo_guidelines),
            style = EgymTheme.typography.h3Semibold,
            color = black60
        )
        NormalVerticalSpacer()
        Text(
            text = stringResource(R.string.profile_photo_hint),
            style = EgymTheme.typography.body2Regular,
            color = black80,
            textAlign = TextAlign.Center
        )
        ExtraVerticalSpacer()
        // The example photo is decorative. A null contentDescription makes accessibility services
        // skip it, and tests find it by its testTag instead.
        val photoGuideline = painterResource(id = R.drawable.onboarding_photo_upload_example)
        Image(
            modifier = Modifier.testTag("guideline_image"),
            painter = photoGuideline,
            contentDescription = null
        )
    }
}

@Composable
private fun ControlsSection(
    modifier: Modifier = Modifier,
    canSkip: Boolean,
    onSetProfilePhoto: () -> Unit,
    onSkip: () -> Unit
) {
    // navigationBarsPadding keeps both buttons above the system navigation bar.
    ButtonsGroup(modifier.navigationBarsPadding()) {
        EgymButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.set_profile_photo),
            enabled = true,
            onClick = onSetProfilePhoto
        )
        // The "not now" text button appears only when the store allows skipping; otherwise
        // set-photo is the only control.
        if (canSkip) {
            EgymButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.not_now),
                enabled = true,
                colors = EgymButton.textButtonColors,
                onClick = onSkip
            )
        }
    }
}

@Composable
private fun Dialogs(
    dialog: State.Dialog?,
    onDismiss: () -> Unit,
    onChooseFromGallery: () -> Unit,
    onTakePhoto: () -> Unit,
    onReRequestPermission: () -> Unit,
    onRetryImageUpload: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // Shows at most one dialog. Null, or any Dialog value without a branch, falls into else and
    // shows nothing. Every dialog carries the same "dialog" tag, so tests can check that some
    // dialog is up without knowing which.
    when (dialog) {
        Dialog.ChoosePhoto -> ChoosePhotoDialog(
            modifier = Modifier.testTag("dialog"),
            onDismiss = onDismiss,
            onChooseFromGallery = onChooseFromGallery,
            onTakePhoto = onTakePhoto
        )

        // The denied and rationale dialogs both map "stay here" to onDismiss. Only the denied
        // dialog offers settings, while the rationale dialog asks again through
        // onReRequestPermission.
        Dialog.CameraPermissionDenied -> PermissionPermanentlyDeniedDialog(
            modifier = Modifier.testTag("dialog"),
            openSettings = onOpenSettings,
            onStayHere = onDismiss
        )

        Dialog.CameraPermissionRationale -> PermissionRationaleDialog(
            modifier = Modifier.testTag("dialog"),
            onReRequestPermission = onReRequestPermission,
            onStayHere = onDismiss
        )

        // Loading has no callbacks, so the user cannot close it; it stays until the store sets a
        // different dialog.
        Dialog.Loading -> ProgressDialog(modifier = Modifier.testTag("dialog"))

        Dialog.Error -> GeneralErrorDialog(
            modifier = Modifier.testTag("dialog"),
            onButtonClick = onDismiss
        )

        // Retry sends RetryUpload to the store rather than reopening the picker, and cancel
        // dismisses like the other dialogs.
        Dialog.NoInternet -> NoInternetDialog(
            modifier = Modifier.testTag("dialog"),
            onRetry = onRetryImageUpload, onCancel = onDismiss
        )

        else -> {}
    }
}
