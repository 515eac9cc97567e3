package com.tortevo.mobile.core.util

import android.content.Context
import com.squareup.picasso.Picasso

object PicassoUtils {
    private var picasso: Picasso? = null

    /** The app's one image loader, built on the application context at first use. */
    @JvmStatic
    @Synchronized
    fun with(context: Context): Picasso =
        picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }
}
