/*
 * Shows a rest duration as a localized label whose duration part is bold and, when a click
 * callback is given, tappable. Assigning restTime rebuilds the spanned text. The init block routes
 * the constructor value through that setter so the label is formatted at creation, then applies
 * text color, a leading icon and padding. A tap hides the keyboard and hands the duration and code
 * to the callback.
 */
package com.tortevo.mobile.advanced_workouts.details.view.templates

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.extensions.hideKeyboard
import com.tortevo.mobile.core.util.UIUtils
import java.util.Locale
import kotlin.time.Duration

@SuppressLint("ViewConstructor")
class RestTimeLabelView(
    context: Context,
    restTime: Duration,
    val code: String,
    private val onClick: ((duration: Duration, code: String) -> Unit)?
) : AppCompatTextView(context) {

    /**
     * Formatting cases: 2m0s shows minutes only, 0m45s seconds only, and 1m30s both joined by a
     * space; zero also takes the last branch and shows both parts. Minutes count all whole
     * minutes, so 90 minutes stays 90 rather than hours.
     */
    var restTime: Duration = restTime
        set(value) {
            val format = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            val minutesPart = value.inWholeMinutes
            val secondsPart = value.toComponents { _, _, _, seconds, _ -> seconds }
            val formattedRestTime = when {
                minutesPart > 0 && secondsPart == 0 ->
                    format.format(Measure(minutesPart, MeasureUnit.MINUTE))
                minutesPart == 0L && secondsPart > 0 ->
                    format.format(Measure(secondsPart, MeasureUnit.SECOND))
                else ->
                    format.format(Measure(minutesPart, MeasureUnit.MINUTE)) + " " +
                            format.format(Measure(secondsPart, MeasureUnit.SECOND))
            }
            val fullText = context.getString(R.string.rest_time_S, formattedRestTime)
            val boldText = SpannableString(fullText)
            // Bolds the last characters of fullText, as many as the formatted value has, so it
            // marks the value when the string resource ends with it.
            boldText.setSpan(
                StyleSpan(Typeface.BOLD),
                fullText.length - formattedRestTime.length,
                fullText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            if (onClick != null) {
                boldText.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            hideKeyboard()
                            // Passes the duration captured when this text was built.
                            this@RestTimeLabelView.onClick.invoke(value, code)
                        }
                    },
                    fullText.length - formattedRestTime.length,
                    fullText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            text = boldText
            if (onClick != null) {
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = BrandingColorFactory.getMainDynamicColor(context)
            }
            // The backing field is written only after the text has been rebuilt.
            field = value
        }

    init {
        this.restTime = restTime

        setTextColor(BrandingColorFactory.getDynamicTextColor(context))
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, R.drawable.ic_workouts_rest_time),
            null, null, null
        )
        compoundDrawablePadding = UIUtils.dpToPx(4)
        // Clickable labels get 40dp of start padding instead of 8dp.
        val leftPadding = UIUtils.dpToPx(if (onClick != null) 40 else 8)
        val rightPadding = UIUtils.dpToPx(4)
        setPaddingRelative(leftPadding, 0, rightPadding, 0)
    }
}
