/*
 * Buttons that take the brand's colours when built: the background is tinted in the main colour
 * and the text set to the brand's text colour.
 */
package com.tortevo.mobile.core.dynamic_branding.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory

/** A button in the colours of the club's brand. */
open class TortevoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass has applied the layout's attributes, so these colours replace any
     * tint or text colour the layout set.
     */
    init {
        backgroundTintList = ColorStateList.valueOf(BrandingColorFactory.getMainDynamicColor(context))
        setTextColor(BrandingColorFactory.getDynamicTextColor(context))
    }
}

/** The brand button of the newer screens. */
class TortevoButton2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : TortevoButton(context, attrs, defStyleAttr)
