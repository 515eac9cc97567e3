/*
 * Fills the rating layout from a RateClubVM, looking up each view by id. It sets the texts and
 * hints, the club name's colour, and one checkable chip per reason.
 */
package com.tortevo.mobile.rate_club_visit.v2.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.rate_club_visit.v2.viewmodel.RateClubVM

/** The rating of a club visit: the question, the club and class, praise and criticism with their reasons. */
class RateClubVisitViewV2 : BaseDataView2<RateClubVM, Any>(R.layout.view_rate_club_visit_v2) {

    /**
     * Returns the TextView so callers can go on to set its colour or visibility.
     */
    private fun text(id: Int, value: String) = rootView.findViewById<TextView>(id).also { it.text = value }

    override fun displayData(data: RateClubVM) {
        text(R.id.rate_club_main_title, data.mainTitle)
        text(R.id.rate_club_club_name, data.clubName).setTextColor(data.clubNameColor)
        // An empty class name hides the row, and GONE also frees the row's space.
        text(R.id.rate_club_class_name, data.className).visibility = if (data.className.isEmpty()) View.GONE else View.VISIBLE
        text(R.id.rate_club_positive_title, data.positiveTitle)
        // Only the hint is set, so any text already typed in the comment stays.
        rootView.findViewById<TextView>(R.id.rate_club_positive_comment).hint = data.positiveHint
        text(R.id.rate_club_negative_title, data.negativeTitle)
        rootView.findViewById<TextView>(R.id.rate_club_negative_comment).hint = data.negativeHint
        val reasons = rootView.findViewById<ViewGroup>(R.id.rate_club_reasons)
        // Old chips are removed first, so showing new data does not append to them; for example,
        // reasons ["Clean", "Staff"] give exactly two chips.
        reasons.removeAllViews()
        data.reasons.forEach { reasons.addView(Chip(viewContext).apply { text = it; isCheckable = true }) }
    }
}
