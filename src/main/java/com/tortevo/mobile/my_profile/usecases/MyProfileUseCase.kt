package com.tortevo.mobile.my_profile.usecases

import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.model.features.MyProfileFeature
import com.tortevo.mobile.core.usecases.ICanRemoveProfilePhotoUseCase
import com.tortevo.mobile.core.usecases.IUpdateUserProfileUseCase
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.core.util.IBrandConfig
import com.tortevo.mobile.core.util.ISystemUtils
import kotlinx.coroutines.CoroutineScope

/** The rules of the profile screen: the photo's upload limit and the saving of the profile. */
interface IMyProfileUseCase {
    /** The text over the photo on its upload limit; null when uploads are not limited. */
    fun photoBannerText(stats: PhotoUploadStats): String?

    /** Whether the member may upload another photo now. */
    fun canUploadPhoto(stats: PhotoUploadStats): Boolean

    /** Saves [profile], with [newPassword] if one is given; the saved profile goes to [observer]. */
    fun saveProfile(profile: UserProfile, newPassword: String?, observer: UseCaseObserver<UserProfile>)
}

class MyProfileUseCase(
    private val feature: MyProfileFeature,
    private val brandConfig: IBrandConfig,
    private val updateUserProfileUseCase: IUpdateUserProfileUseCase,
    private val coroutineScope: CoroutineScope,
    private val systemUtils: ISystemUtils,
    private val canRemovePhotoUseCase: ICanRemoveProfilePhotoUseCase,
    private val photoBannerTextUseCase: IPhotoBannerTextUseCase,
    private val photoRestrictionsEnabledUseCase: PhotoRestrictionsEnabledUseCase,
) : IMyProfileUseCase {

    override fun photoBannerText(stats: PhotoUploadStats): String? =
        if (photoRestrictionsEnabledUseCase.isEnabled(stats)) photoBannerTextUseCase.getText(stats) else null

    override fun canUploadPhoto(stats: PhotoUploadStats): Boolean =
        !photoRestrictionsEnabledUseCase.isEnabled(stats) || (stats.timesLeft ?: 0) > 0

    override fun saveProfile(profile: UserProfile, newPassword: String?, observer: UseCaseObserver<UserProfile>) {
        runWithCoroutine(coroutineScope, observer) {
            observer.onData(runAsyncAwait { updateUserProfileUseCase.updateProfile(profile, newPassword) })
        }
    }
}
