/*
 * Bottom sheet that tells the user some exercises are tracked automatically by smart strength
 * equipment; its close button dismisses it. show attaches it to the given fragment manager under a
 * fixed tag.
 */
package com.tortevo.mobile.advanced_workouts.track.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortevo.mobile.advanced_workouts.R

/**
 * Tells that the workout's exercises on smart strength equipment are tracked by the machines.
 */
class AutoTrackingNotificationFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto_tracking_notification, container, false).apply {
            // The equipment name fills the first string's format argument; then a period, a space
            // and the second string are appended.
            findViewById<TextView>(R.id.text_autotracking).text = getString(
                R.string.this_workout_includes_S_that_are_tracked, getString(R.string.smart_strength_equipment)
            ) + ". " + getString(R.string.tracked_automatically_after_completion)
            findViewById<View>(R.id.close_button).setOnClickListener { dismiss() }
        }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    companion object {
        private const val TAG = "AutoTrackingNotificationFragment"

        // Takes no arguments, so the sheet carries no state of its own.
        fun newInstance() = AutoTrackingNotificationFragment()
    }
}
