/*
 * Seeds the success page's store with the limits on photo changes, loaded asynchronously from the
 * exerciser API.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi

import com.evtalor.core.mvi.MviBootstrapper
import com.tortevo.mobile.core.client.ExerciserApi
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Action
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Starts the page with the limits of photo changes; none when they cannot be loaded. */
class PhotoUploadSuccessBootstrapper @Inject constructor(
    private val exerciserApi: ExerciserApi,
) : MviBootstrapper<Action>() {

    override fun invoke() {
        scope.launch {
            // Any failure leaves stats null, so both limits become null, and Init is still
            // dispatched.
            val stats = runCatching { runAsyncAwait { exerciserApi.getPhotoUploadStats() } }.getOrNull()
            dispatch(Action.Init(timesLimit = stats?.timesLimit, daysLimit = stats?.daysLimit))
        }
    }
}
