/*
 * Declares the contract of the photo upload request store. The UI sends Intents, and Success is
 * the only Label it can receive. The reducer only ever sees Messages and turns them into State.
 * Action carries startup and camera permission input into the store.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.fondesa.kpermissions.PermissionStatus

interface PhotoUploadRequestStore : Store<PhotoUploadRequestStore.Intent, PhotoUploadRequestStore.State, PhotoUploadRequestStore.Label> {

    sealed interface Intent {
        object SkipFlow : Intent
        object ChoosePhotoDialog : Intent
        object DismissDialog : Intent
        object RequestPermission : Intent
        object CaptureFromCamera : Intent
        object RetrieveResults : Intent
        object RetryUpload : Intent
        data class PhotoSelected(val uri: String?) : Intent
    }

    sealed interface Label {
        object Success : Label
    }

    /**
     * Defaults describe the start of the flow: no uri, no dialog, permission not granted and
     * skipping off until a CanSkipFlow message arrives.
     */
    data class State(
        val uri: String? = null,
        val dialog: Dialog? = null,
        val permissionGranted: Boolean = false,
        val canSkip: Boolean = false,
    ) {
        /**
         * Dialog is a single nullable field, so at most one dialog shows at a time, and null means
         * none.
         */
        enum class Dialog {
            ChoosePhoto,
            Error,
            CameraPermissionRationale,
            CameraPermissionDenied,
            Loading,
            NoInternet,
        }

        enum class Error
    }

    sealed interface Action {
        data class Init(val canSkipFlow: Boolean) : Action
        /**
         * PermissionStatus comes from the kpermissions library.
         */
        data class CameraPermissionStatusChanged(val newStatus: PermissionStatus) : Action
    }

    sealed interface Message {
        object ShowChoosePhotoDialog : Message
        object PermissionGranted : Message
        object ShowPermissionDenied : Message
        object ShowPermissionRationale : Message
        object ShowLoadingDialog : Message
        object DismissDialog : Message
        /**
         * The reducer maps NoInternetConnectionException to the NoInternet dialog and any other
         * error to Error.
         */
        data class ShowError(val error: Throwable) : Message
        data class CanSkipFlow(val canSkip: Boolean) : Message
    }
}
