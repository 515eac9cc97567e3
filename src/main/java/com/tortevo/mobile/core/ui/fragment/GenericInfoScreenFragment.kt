package com.tortevo.mobile.core.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tortevo.mobile.lsesu.R

/** Explains one topic of the app (its [ARG_TYPE]) in a dialog. */
class GenericInfoScreenFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val (title, text) = TOPICS.getValue(requireArguments().getInt(ARG_TYPE))
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_TYPE = "type"

        /** The title and text of each topic, by type: 1 the bio age, 3 the metabolism. */
        private val TOPICS = mapOf(
            1 to (R.string.bio_age to R.string.bio_age_info),
            3 to (R.string.metabolism to R.string.metabolism_info),
        )

        fun newInstance(type: Int) = GenericInfoScreenFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
