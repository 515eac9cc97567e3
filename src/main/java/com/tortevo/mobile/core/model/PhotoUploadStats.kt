package com.tortevo.mobile.core.model

/**
 * What the server reports on the member's profile photo uploads: the photo may change
 * [timesLimit] times in [daysLimit] days.
 */
class PhotoUploadStats(
    val timesLimit: Int? = null,
    val daysLimit: Int? = null,
    /** How many more times the photo may change now. */
    val timesLeft: Int? = null,
)
