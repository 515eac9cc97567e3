/*
 * Shows a bottom-sheet dialog with two number pickers for a rest time, minutes from 0 to 59 and
 * seconds in 5-second steps, and passes the chosen values to onDoneListener. The caller opens it
 * with show(min, sec), which loads both pickers and their unit labels before the sheet appears.
 * Each picker change rewrites its unit label through getUnitSubstring and passes the combined
 * total in seconds to verify, which moves a zero total up to five seconds. The seconds picker
 * holds an index, so every read multiplies it by SECONDS_STEP.
 */
package com.tortevo.mobile.advanced_workouts.details.view.templates

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tortevo.mobile.advanced_workouts.databinding.ViewRestTimePickerBinding
import com.tortevo.mobile.base.R
import java.util.Locale
import kotlin.math.roundToInt

internal class RestTimePickerView(
    context: Context,
    private val onDoneListener: (minutes: Int, seconds: Int) -> Unit
) : BottomSheetDialog(context) {

    private val binding = ViewRestTimePickerBinding.inflate(LayoutInflater.from(context))
    private val formatter = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)

    init {
        setContentView(binding.root)
        // Opening fully expanded and skipping the collapsed state means a downward drag hides the
        // sheet in one step.
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        with(binding) {
            with(minutesPicker) {
                minValue = 0
                maxValue = 59
                // Pads minutes to two digits, so 5 is shown as "05".
                setFormatter {
                    String.format("%02d", it)
                }
                setOnValueChangedListener { _, _, newValue ->
                    minutesTitle.text = getUnitSubstring(newValue, MeasureUnit.MINUTE)
                }
            }
            with(secondsPicker) {
                minValue = 0
                // The picker value is an index from 0 to 11 into SECONDS, not a number of seconds.
                maxValue = SECONDS.size - 1
                displayedValues = SECONDS
                setOnValueChangedListener { _, _, newValue ->
                    secondsTitle.text = getUnitSubstring(newValue * SECONDS_STEP, MeasureUnit.SECOND)
                }
            }
            doneButton.setOnClickListener {
                val minutes = minutesPicker.value
                val seconds = secondsPicker.value * SECONDS_STEP
                onDoneListener.invoke(minutes, seconds)
                // Clearing the listener before dismissing stops a second quick tap from calling
                // onDoneListener twice.
                doneButton.setOnClickListener(null)
                dismiss()
            }
        }
        // NumberPicker.setTextSize only exists from API 29, so older devices keep the default text
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val textSize = context.resources.getDimension(R.dimen.material_text_subheading)
            binding.minutesPicker.textSize = textSize
            binding.secondsPicker.textSize = context.resources.getDimension(R.dimen.material_text_subheading)
        }
        binding.minutesPicker.setOnValueChangedListener { _, _, newValue ->
            binding.minutesTitle.text = getUnitSubstring(newValue, MeasureUnit.MINUTE)
            // Example: 2 minutes and index 3 give 2 * 60 + 3 * 5 = 135 seconds.
            val newValueSeconds = newValue * 60 + binding.secondsPicker.value * SECONDS_STEP
            verify(newValueSeconds)
        }
        binding.secondsPicker.setOnValueChangedListener { _, _, newValue ->
            binding.secondsTitle.text = getUnitSubstring(newValue * SECONDS_STEP, MeasureUnit.SECOND)
            val newValueSeconds = binding.minutesPicker.value * 60 + newValue * SECONDS_STEP
            verify(newValueSeconds)
        }
    }

    fun show(min: Int, sec: Int) {
        binding.minutesPicker.value = min
        binding.minutesTitle.text = getUnitSubstring(min, MeasureUnit.MINUTE)
        // Rounds to the nearest 5-second index, for example 13 seconds gives 2.6, which rounds to
        // index 3 and shows as 15 seconds.
        binding.secondsPicker.value = (sec / SECONDS_STEP.toDouble()).roundToInt()
        binding.secondsTitle.text = getUnitSubstring(binding.secondsPicker.value * SECONDS_STEP, MeasureUnit.SECOND)
        super.show()
    }

    private fun getUnitSubstring(value: Int, unit: MeasureUnit): String {
        val measure = Measure(value, unit)
        // Keeps only the unit text by dropping the number and the one character after it. For
        // example, "15 sec" loses 3 characters and becomes "sec". This depends on the locale
        // putting the number first.
        return formatter.format(measure).substring(value.toString().length + 1)
    }

    // A rest time below 5 seconds is reset to 0:05
    private fun verify(durationSeconds: Int) {
        // Totals are always multiples of 5, so only a 0:00 choice reaches this branch. Index 1 in
        // the seconds picker stands for 5 seconds.
        if (durationSeconds < 5) {
            binding.minutesPicker.value = 0
            binding.secondsPicker.value = 1
        }
    }

    private companion object {
        private const val SECONDS_STEP = 5
        /**
         * Builds the 12 labels "00", "05", up to "55" that the seconds picker shows.
         */
        private val SECONDS = (0..11).toList().map {
            String.format("%02d", it * SECONDS_STEP)
        }.toTypedArray()
    }
}
