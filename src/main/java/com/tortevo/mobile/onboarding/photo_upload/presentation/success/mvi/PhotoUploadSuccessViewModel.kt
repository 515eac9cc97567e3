/*
 * The success page's view model; its store is created once, when the view model is constructed,
 * from the injected factory.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi

import com.evtalor.core.mvi.MviViewModel
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Intent
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Label
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.State
import javax.inject.Inject

class PhotoUploadSuccessViewModel @Inject constructor(
    storeFactory: PhotoUploadSuccessStoreFactory
) : MviViewModel<Intent, State, Label, PhotoUploadSuccessStore>(store = storeFactory.create())
