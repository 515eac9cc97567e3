package com.tortevo.mobile.core.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * The string [resId] with its placeholders (%s, %1$s, ...) filled by the parts of [block], in
 * order or by their index, each part carrying its own styles.
 */
fun Context.spannableString(@StringRes resId: Int, block: SpannableStringParts.() -> Unit): CharSequence {
    val parts = SpannableStringParts().apply(block).parts
    val template = getString(resId)
    val result = SpannableStringBuilder()
    var next = 0
    var end = 0
    PLACEHOLDER.findAll(template).forEach { match ->
        result.append(template, end, match.range.first)
        val part = parts[match.groupValues[1].toIntOrNull()?.minus(1) ?: next++]
        val start = result.length
        result.append(part.text)
        part.spans.forEach { result.setSpan(it, start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        end = match.range.last + 1
    }
    return result.append(template, end, template.length)
}

private val PLACEHOLDER = Regex("%(?:(\\d+)\\$)?s")

class SpannableStringParts {
    internal val parts = mutableListOf<SpannableStringPart>()

    fun stringPart(text: String, block: SpannableStringPart.() -> Unit) {
        parts += SpannableStringPart(text).apply(block)
    }
}

class SpannableStringPart(internal val text: String) {
    internal val spans = mutableListOf<Any>()

    fun bold() {
        spans += StyleSpan(Typeface.BOLD)
    }

    fun underline() {
        spans += UnderlineSpan()
    }

    fun color(@ColorInt color: Int) {
        spans += ForegroundColorSpan(color)
    }

    /** Taps reach [action] when the text view has a LinkMovementMethod; the part keeps its own look. */
    fun onClick(action: () -> Unit) {
        spans += object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) = Unit
        }
    }
}
