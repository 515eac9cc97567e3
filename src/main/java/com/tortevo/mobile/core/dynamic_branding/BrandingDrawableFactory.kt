package com.tortevo.mobile.core.dynamic_branding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.tortevo.mobile.lsesu.R

/** Drawables in the colours of the club's brand. */
object BrandingDrawableFactory {
    /** A copy of [icon] tinted in the brand's main colour. */
    @JvmStatic
    fun getBrandedIcon(context: Context, icon: Drawable?): Drawable? = icon?.let { brand(context, it) }

    /** A solid rounded background in the brand's main colour. */
    @JvmStatic
    fun getBrandedSolidBg(context: Context): Drawable = brand(context, ContextCompat.getDrawable(context, R.drawable.bg_solid_4dp)!!)

    @JvmStatic
    fun getDashboardBackgroundImageDrawable(context: Context): Drawable =
        ContextCompat.getDrawable(context, R.drawable.bg_dashboard)!!

    private fun brand(context: Context, drawable: Drawable): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, BrandingColorFactory.getMainDynamicColor(context)) }
}
