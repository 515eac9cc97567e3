/*
 * Seeds the request store: it tracks that the page was shown, then dispatches whether the photo
 * may be skipped, the camera permission's current status, and every later status change.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi

import com.evtalor.core.mvi.MviBootstrapper
import com.fondesa.kpermissions.request.PermissionRequest
import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.core.permissions.qualifier.Camera
import com.tortevo.mobile.onboarding.di.OnboardingFeatureDependencies
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStore.Action
import javax.inject.Inject

/** Starts the page: whether it may be skipped, the camera permission now and each answer to it. */
class PhotoUploadRequestBootstrapper @Inject constructor(
    private val dependencies: OnboardingFeatureDependencies,
    @Camera private val cameraPermissionRequest: PermissionRequest,
    private val analyticsTracker: AnalyticsTracker,
) : MviBootstrapper<Action>() {

    override fun invoke() {
        // Tracked each time the store bootstraps, not once per member.
        analyticsTracker.trackFunnelEvent("Onboarding_Photo_Upload_Shown")
        dispatch(Action.Init(dependencies.canSkipPhotoUpload))
        // checkStatus gives a list; single() relies on the request covering exactly one permission
        // and throws otherwise.
        dispatch(Action.CameraPermissionStatusChanged(cameraPermissionRequest.checkStatus().single()))
        // Later answers to send() arrive through this listener as the same action as the initial
        // check.
        cameraPermissionRequest.addListener { dispatch(Action.CameraPermissionStatusChanged(it.single())) }
    }
}
