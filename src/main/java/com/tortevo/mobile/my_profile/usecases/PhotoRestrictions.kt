package com.tortevo.mobile.my_profile.usecases

import android.content.Context
import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.lsesu.R
import javax.inject.Inject

/** Whether the server limits how often the member may change the profile photo. */
interface IPhotoRestrictionsEnabledUseCase {
    fun isEnabled(stats: PhotoUploadStats): Boolean
}

class PhotoRestrictionsEnabledUseCase @Inject constructor() : IPhotoRestrictionsEnabledUseCase {
    override fun isEnabled(stats: PhotoUploadStats): Boolean = stats.timesLimit != null
}

/** The text over the profile photo that tells how often it may still change. */
interface IPhotoBannerTextUseCase {
    fun getText(stats: PhotoUploadStats): String
}

class PhotoBannerTextUseCase @Inject constructor(private val context: Context) : IPhotoBannerTextUseCase {
    override fun getText(stats: PhotoUploadStats): String =
        context.getString(R.string.photo_changes_left_D_of_D_in_D_days, stats.timesLeft ?: 0, stats.timesLimit ?: 0, stats.daysLimit ?: 0)
}
