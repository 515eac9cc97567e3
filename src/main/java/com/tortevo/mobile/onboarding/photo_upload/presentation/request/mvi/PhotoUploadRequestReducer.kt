/*
 * Turns each store Message into a new State by copying the current one and changing only the
 * dialog, the permissionGranted flag or canSkip, so uri is never changed here. Errors are reduced
 * to one of two dialogs by toDialog.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.tortevo.mobile.network.exception.connection.NoInternetConnectionException
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Message
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.State
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.State.Dialog

import javax.inject.Inject

internal class PhotoUploadRequestReducer @Inject constructor() : Reducer<State, Message> {

    override fun State.reduce(msg: Message): State = when (msg) {
        Message.ShowChoosePhotoDialog -> copy(dialog = Dialog.ChoosePhoto)
        Message.ShowLoadingDialog -> copy(dialog = Dialog.Loading)
        Message.DismissDialog -> copy(dialog = null)
        // Granting permission also closes any open dialog. The denied and rationale branches set
        // the flag back to false, so the flag always follows the latest permission message.
        Message.PermissionGranted -> copy(dialog = null, permissionGranted = true)
        Message.ShowPermissionDenied -> copy(dialog = Dialog.CameraPermissionDenied, permissionGranted = false)
        Message.ShowPermissionRationale -> copy(dialog = Dialog.CameraPermissionRationale, permissionGranted = false)
        is Message.ShowError -> copy(dialog = msg.error.toDialog())
        is Message.CanSkipFlow -> copy(canSkip = msg.canSkip)
    }

    /**
     * The is-check also matches subclasses of NoInternetConnectionException. Any other Throwable,
     * such as an IllegalStateException, becomes the generic Error dialog.
     */
    private fun Throwable.toDialog(): Dialog = when (this) {
        is NoInternetConnectionException -> Dialog.NoInternet
        else -> Dialog.Error
    }
}
