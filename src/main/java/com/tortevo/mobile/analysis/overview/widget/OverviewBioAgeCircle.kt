/*
 * Draws bioAge centred in the largest circle that fits the view. Both colours come from the
 * branding factory on each draw. Setting bioAge also sets the content description, so
 * accessibility services read the same value, and schedules a redraw.
 */
package com.tortevo.mobile.analysis.overview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory

/** The member's total bio age in a circle of the brand's colour. */
class OverviewBioAgeCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var bioAge: String = ""
        set(value) {
            field = value
            contentDescription = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        paint.color = BrandingColorFactory.getMainDynamicColor(context)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        paint.color = BrandingColorFactory.getDynamicTextColor(context)
        paint.textSize = radius * 0.8f
        // Lowering the baseline by a third of the text size roughly centres the text vertically. A
        // 100px view gives radius 50, text size 40 and a baseline at about 63.3px.
        canvas.drawText(bioAge, width / 2f, height / 2f + paint.textSize / 3, paint)
    }
}
