package com.tortevo.mobile.core.client

import com.tortevo.mobile.core.model.PhotoUploadStats

/** The member's own data on the server. */
interface ExerciserApi {
    fun getPhotoUploadStats(): PhotoUploadStats
}
