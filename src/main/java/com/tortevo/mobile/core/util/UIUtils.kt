package com.tortevo.mobile.core.util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

object UIUtils {
    /** Density-independent pixels to pixels at the device's density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

/** This many dp, in pixels. */
val Int.dp: Int
    get() = UIUtils.dpToPx(this)
