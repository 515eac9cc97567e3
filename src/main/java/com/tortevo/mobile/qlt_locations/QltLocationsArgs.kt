package com.tortevo.mobile.qlt_locations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the partner locations page is opened for: the training to filter the locations by, if any. */
@Parcelize
data class QltLocationsArgs(val trainingFilter: String? = null) : Parcelable
