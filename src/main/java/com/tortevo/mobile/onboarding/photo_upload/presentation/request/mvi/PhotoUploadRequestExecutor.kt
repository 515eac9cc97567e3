/*
 * Carries out the request page's actions and intents. A camera capture requested before the
 * permission is granted sets a flag, sends the permission request, and starts once a Granted
 * status arrives. Results from the camera come back on RetrieveResults, and gallery picks arrive
 * as PhotoSelected. Each upload keeps its uri, shows a loading dialog and runs in the executor's
 * scope. Success dismisses the dialog and publishes Label.Success; failure dispatches ShowError
 * with the throwable.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi

import com.evtalor.core.mvi.MviExecutor
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.tortevo.mobile.core.permissions.qualifier.Camera
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Action
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Intent
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Label
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Message
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.State
import com.tortevo.mobile.onboarding.photo_upload.usecase.IUploadProfilePhotoUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Takes the photo from the gallery or the camera, asking for the camera permission first, and
 * uploads it; the photo is kept here, so that a failed upload can be retried.
 */
class PhotoUploadRequestExecutor @Inject constructor(
    @Camera private val cameraPermissionRequest: PermissionRequest,
    private val takePhotoUseCase: ActivityResultUseCase<Unit, String>,
    private val uploadProfilePhotoUseCase: IUploadProfilePhotoUseCase,
) : MviExecutor<Intent, Action, State, Message, Label>() {

    /**
     * The uri of the last upload, kept for RetryUpload; it is overwritten by each new upload and
     * never cleared.
     */
    private var photoUri: String? = null
    /**
     * True between a permission request and the capture it unlocks; it starts false.
     */
    private var captureRequested = false

    /**
     * Actions come from the bootstrapper.
     */
    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> dispatch(Message.CanSkipFlow(action.canSkipFlow))
            is Action.CameraPermissionStatusChanged -> when (action.newStatus) {
                is PermissionStatus.Granted -> {
                    dispatch(Message.PermissionGranted)
                    // The initial Granted check does not capture, because the flag is still false
                    // then.
                    if (captureRequested) capture()
                }
                is PermissionStatus.Denied.ShouldShowRationale -> dispatch(Message.ShowPermissionRationale)
                is PermissionStatus.Denied.Permanently -> dispatch(Message.ShowPermissionDenied)
                is PermissionStatus.RequestRequired -> Unit
            }
        }
    }

    /**
     * Intents come from the screen.
     */
    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.ChoosePhotoDialog -> dispatch(Message.ShowChoosePhotoDialog)
            Intent.DismissDialog -> dispatch(Message.DismissDialog)
            Intent.RequestPermission -> {
                // Set before sending, so that a Granted answer coming through the listener starts
                // the capture.
                captureRequested = true
                dispatch(Message.DismissDialog)
                cameraPermissionRequest.send()
            }
            // A direct capture, used when no permission request is needed.
            Intent.CaptureFromCamera -> capture()
            // The take-photo use case invokes the callback with a uri when it has a result to
            // give.
            Intent.RetrieveResults -> takePhotoUseCase.retrieveResult { upload(it) }
            // Does nothing if no upload has happened yet.
            Intent.RetryUpload -> photoUri?.let(::upload)
            is Intent.PhotoSelected -> intent.uri?.let(::upload)
            // The executor does nothing for a skip.
            Intent.SkipFlow -> Unit
        }
    }

    private fun capture() {
        // Cleared so that a later Granted status does not launch the camera again.
        captureRequested = false
        dispatch(Message.DismissDialog)
        takePhotoUseCase.startForResult(Unit)
    }

    private fun upload(uri: String) {
        // Stored before launching, so a failed upload can be retried with the same uri.
        photoUri = uri
        dispatch(Message.ShowLoadingDialog)
        // Exceptions from the use case, including the offline one, are caught by runCatching and
        // shown as an error, not thrown.
        scope.launch {
            runCatching { uploadProfilePhotoUseCase(uri) }
                .onSuccess {
                    dispatch(Message.DismissDialog)
                    publish(Label.Success)
                }
                .onFailure { dispatch(Message.ShowError(it)) }
        }
    }
}
