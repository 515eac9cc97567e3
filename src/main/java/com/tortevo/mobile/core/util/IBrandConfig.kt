package com.tortevo.mobile.core.util

import android.content.Context
import com.tortevo.mobile.lsesu.R
import javax.inject.Inject

/** The settings of the club's brand that this app is built for. */
interface IBrandConfig {
    val isAdvancedPrivacyEnabled: Boolean
}

/** Reads the brand settings of the app's resources. */
class BrandConfig @Inject constructor(context: Context) : IBrandConfig {
    override val isAdvancedPrivacyEnabled = context.resources.getBoolean(R.bool.advanced_privacy_enabled)
}
