/*
 * The request page's view model; its store is created once, when the view model is constructed,
 * from the injected factory.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi

import com.evtalor.core.mvi.MviViewModel
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Intent
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Label
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.State
import javax.inject.Inject

class PhotoUploadRequestViewModel @Inject constructor(
    storeFactory: PhotoUploadRequestStoreFactory
) : MviViewModel<Intent, State, Label, PhotoUploadRequestStore>(store = storeFactory.create())
