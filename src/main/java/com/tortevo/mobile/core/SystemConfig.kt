package com.tortevo.mobile.core

import com.tortevo.mobile.BuildConfig

/** Facts about this build of the app. */
class SystemConfig {

    /** The version name up to its first part that is not digits and dots, e.g. "1.1" of "1.1-beta". */
    fun getNumericAppVersion(): String = BuildConfig.VERSION_NAME.replace(Regex("[^0-9.].*$"), "")
}
