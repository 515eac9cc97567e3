package com.tortevo.mobile.core.databinding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.squareup.picasso.Transformation
import com.tortevo.mobile.core.util.PicassoUtils

/**
 * The binding adapters that the generated bindings call for their custom attributes.
 */
object CustomBindingsAdapter {

    @JvmStatic
    fun visible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Loads the image at [url] into the view; a placeholder or error of 0 means none, and an empty
     * url shows the placeholder.
     */
    @JvmStatic
    fun displayIcon(view: ImageView, url: String?, placeholder: Int, error: Int, circle: Boolean) {
        val request = PicassoUtils.with(view.context).load(url?.ifEmpty { null })
        if (placeholder != 0) request.placeholder(placeholder)
        if (error != 0) request.error(error)
        if (circle) request.transform(CircleTransformation)
        request.into(view)
    }

    @JvmStatic
    fun textColorPressed(view: TextView, color: Int, pressedColor: Int) {
        view.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(pressedColor, color)
            )
        )
    }

    @JvmStatic
    fun underLineSpan(view: TextView, underline: Boolean) {
        view.paintFlags = if (underline) {
            view.paintFlags or UNDERLINE_TEXT_FLAG
        } else {
            view.paintFlags and UNDERLINE_TEXT_FLAG.inv()
        }
    }

    /** Crops the loaded image to the circle inscribed in its centred square. */
    private object CircleTransformation : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            val size = minOf(source.width, source.height)
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                    setLocalMatrix(android.graphics.Matrix().apply {
                        setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
                    })
                }
            }
            Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            source.recycle()
            return output
        }

        override fun key() = "circle"
    }
}

/**
 * Pads the view by the system bars' insets: at the top when [top] is set, at the bottom when
 * [bottom] is set, on top of the padding the layout gives it.
 */
fun applySystemWindowsInsets(view: View, top: Boolean, bottom: Boolean) {
    val initialTop = view.paddingTop
    val initialBottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            top = initialTop + if (top) bars.top else 0,
            bottom = initialBottom + if (bottom) bars.bottom else 0
        )
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
