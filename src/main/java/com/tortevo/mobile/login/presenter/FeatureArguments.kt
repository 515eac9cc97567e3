package com.tortevo.mobile.login.presenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Arguments of a feature that a sign-in flow hands on; [qltLocationsArgs] is JSON of the partner locations page's. */
@Parcelize
data class FeatureArguments(val qltLocationsArgs: String? = null) : Parcelable
