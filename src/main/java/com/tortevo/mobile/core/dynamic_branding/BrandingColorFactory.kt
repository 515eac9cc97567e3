package com.tortevo.mobile.core.dynamic_branding

import android.content.Context
import androidx.core.content.ContextCompat
import com.tortevo.mobile.lsesu.R

/** The colours of the club's brand, which the app's resources set. */
object BrandingColorFactory {
    /** The brand's main colour, for buttons, links and highlights. */
    @JvmStatic
    fun getMainDynamicColor(context: Context): Int = ContextCompat.getColor(context, R.color.brand_main)

    /** Text drawn on the main colour. */
    @JvmStatic
    fun getDynamicTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.brand_text)

    @JvmStatic
    fun getActionBarBackgroundDynamicColor(context: Context): Int = ContextCompat.getColor(context, R.color.brand_action_bar)

    /** Grey of links that are not the main action. */
    @JvmStatic
    fun getTextLinkGray(context: Context): Int = ContextCompat.getColor(context, R.color.text_link_gray)
}
