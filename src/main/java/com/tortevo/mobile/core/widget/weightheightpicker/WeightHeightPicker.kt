/*
 * Shows a whole-number picker for weight or height, built from the arguments that newInstance
 * stores. On OK it sends the picked value and its type to the parent fragment manager as a
 * fragment result. The type and the metric flag choose only the unit label; values are rounded,
 * never converted.
 */
package com.tortevo.mobile.core.widget.weightheightpicker

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tortevo.mobile.lsesu.R
import kotlin.math.roundToInt

enum class PickerType { WEIGHT, HEIGHT }

/**
 * Picks a whole weight or height between the given bounds; the value chosen with OK goes to the
 * fragment result [REQUEST_KEY], under [RESULT_TYPE] and [RESULT_VALUE].
 */
class WeightHeightPicker : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The enum travels as a Serializable under RESULT_TYPE, both in the arguments and in the
        // result.
        val type = args.getSerializable(RESULT_TYPE) as PickerType
        val metric = args.getBoolean(ARG_METRIC)
        val picker = NumberPicker(requireContext()).apply {
            // The bounds and the current value are rounded to whole numbers, so 72.6 becomes 73.
            minValue = args.getFloat(ARG_MIN).roundToInt()
            maxValue = args.getFloat(ARG_MAX).roundToInt()
            // Set after the bounds so that clamping uses them; a current value of 200 with bounds
            // 40 to 150 shows 150.
            value = args.getFloat(ARG_CURRENT).roundToInt().coerceIn(minValue, maxValue)
        }
        val unit = when (type) {
            PickerType.WEIGHT -> if (metric) "kg" else "lbs"
            PickerType.HEIGHT -> if (metric) "cm" else "in"
        }
        val title = if (type == PickerType.WEIGHT) R.string.picker_weight_S else R.string.picker_height_S
        // Only OK sends a result, so Cancel or dismissing leaves REQUEST_KEY listeners without
        // one. The value goes back as a Float to match the float arguments.
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(title, unit))
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_TYPE to type, RESULT_VALUE to picker.value.toFloat()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val REQUEST_KEY = "weightHeightPicker"
        const val RESULT_TYPE = "type"
        const val RESULT_VALUE = "value"
        private const val ARG_MIN = "min"
        private const val ARG_MAX = "max"
        private const val ARG_CURRENT = "current"
        private const val ARG_METRIC = "metric"

        @JvmStatic
        fun newInstance(min: Float, max: Float, current: Float, type: PickerType, isMetric: Boolean) =
            WeightHeightPicker().apply {
                // Kept in the arguments, so the dialog can rebuild the picker after the fragment
                // is recreated.
                arguments = bundleOf(
                    ARG_MIN to min, ARG_MAX to max, ARG_CURRENT to current, RESULT_TYPE to type, ARG_METRIC to isMetric
                )
            }
    }
}
