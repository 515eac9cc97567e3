/*
 * Supplies the request page's bindings from its fragment: the camera permission request and the
 * phase listener.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.di

import android.Manifest
import com.fondesa.kpermissions.extension.permissionRequest
import com.fondesa.kpermissions.request.PermissionRequest
import com.tortevo.mobile.core.permissions.qualifier.Camera
import com.tortevo.mobile.onboarding.photo_upload.presentation.PhotoUploadFragment
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import dagger.Module
import dagger.Provides

/**
 * The listener binding casts the fragment's activity, so it requires the fragment to be attached
 * to an activity that implements OnboardingPhaseProgressListener; otherwise the cast throws.
 */
@Module
class PhotoUploadRequestModule {
    @Provides
    @Camera
    fun provideCameraPermissionRequest(fragment: PhotoUploadFragment): PermissionRequest =
        fragment.permissionRequest(Manifest.permission.CAMERA)

    /** The onboarding that shows the page. */
    @Provides
    fun provideOnboardingActionListeners(fragment: PhotoUploadFragment): OnboardingPhaseProgressListener =
        fragment.requireActivity() as OnboardingPhaseProgressListener
}
