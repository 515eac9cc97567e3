/*
 * Draws a balance bar from five values that callers set one at a time. Each setter stores its
 * value and invalidates, so the next onDraw uses all the latest values together. The width splits
 * into rangeSize equal steps. A grey band fills the middle third of the height, and a green band
 * covers step optimalStart through step optimalEnd. If the mark is shown, a dark mark half a step
 * wide spans the full height, centred in the pair's step.
 */
package com.tortevo.mobile.analysis.muscle_imbalance.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tortevo.mobile.analysis.R

/**
 * The balance of a muscle pair on a scale of [barRangeSize] steps: the scale in grey, its optimal
 * part in green, and a mark at the pair's position unless the mark is hidden.
 */
class MuscleImbalanceBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rangeSize = 0
    private var position = 0
    private var optimalStart = 0
    private var optimalEnd = 0
    private var markVisible = true

    fun barRangeSize(size: Int) = update { rangeSize = size }

    fun balanceBarPosition(position: Int) = update { this.position = position }

    fun optimalRangeStartPosition(position: Int) = update { optimalStart = position }

    fun optimalRangeEndPosition(position: Int) = update { optimalEnd = position }

    fun isBalanceMarkVisible(visible: Boolean) = update { markVisible = visible }

    private fun update(change: () -> Unit) {
        change()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no steps nothing is drawn, which also keeps the step width from dividing by zero.
        if (rangeSize <= 0) return
        val step = width.toFloat() / rangeSize
        val top = height / 3f
        val bottom = height * 2 / 3f
        paint.color = ContextCompat.getColor(context, R.color.background_gray)
        canvas.drawRect(0f, top, width.toFloat(), bottom, paint)
        paint.color = ContextCompat.getColor(context, R.color.analysis_green)
        // The end step is included. With a 200px width and rangeSize 10, step is 20, so start 3
        // and end 5 fill 60 to 120px.
        canvas.drawRect(optimalStart * step, top, (optimalEnd + 1) * step, bottom, paint)
        if (markVisible) {
            paint.color = ContextCompat.getColor(context, R.color.dark_gray_2)
            // A position outside the scale is clamped to its first or last step. On that bar,
            // position 7 gives x = 7.5 × 20 = 150, and the mark spans 145 to 155.
            val x = (position.coerceIn(0, rangeSize - 1) + 0.5f) * step
            canvas.drawRect(x - step / 4, 0f, x + step / 4, height.toFloat(), paint)
        }
    }
}
