package com.tortevo.mobile.core.client

import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.model.UserProfile

/** The member's own data on the server. */
interface ExerciserApi {
    fun getPhotoUploadStats(): PhotoUploadStats

    fun getProfile(): UserProfile
}
