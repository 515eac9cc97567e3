/*
 * Fills the metabolic layout from an AnalysisMetabolicViewModel and passes taps to the
 * ActionsListener held by the BaseDataView2 base. displayData looks each view up in rootView on
 * every call, so calling it again with new data replaces what is shown: the old measurement rows
 * are removed and each click listener is set anew. showError hands a failure and its retry to
 * NetworkingErrorView.
 */
package com.tortevo.mobile.analysis.metabolic.view

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.metabolic.viewmodel.AnalysisMetabolicViewModel
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import javax.inject.Inject

/**
 * The metabolic analysis screen: the metabolic age, which opens its graph, the latest
 * measurements with the button to their history, and the assistant's advice, which opens the
 * screen it suggests.
 */
class AnalysisMetabolicView @Inject constructor() :
    BaseDataView2<AnalysisMetabolicViewModel, AnalysisMetabolicView.ActionsListener>(R.layout.view_analysis_metabolic) {

    interface ActionsListener {
        fun onMetabolicAgeClick()

        fun onDetailsClick()

        fun onAssistantActionClick(action: String)
    }

    /**
     * Each measurement string becomes one plain TextView in the measurements container, in list
     * order.
     */
    override fun displayData(data: AnalysisMetabolicViewModel) {
        rootView.findViewById<TextView>(R.id.metabolic_age).apply {
            text = data.metabolicAge
            setOnClickListener { actionsListener.onMetabolicAgeClick() }
        }
        rootView.findViewById<LinearLayout>(R.id.measurements).apply {
            // Without this, a second call would add the new rows below the old ones.
            removeAllViews()
            data.measurements.forEach { addView(TextView(context).apply { text = it }) }
        }
        rootView.findViewById<TextView>(R.id.history_button).setOnClickListener { actionsListener.onDetailsClick() }
        rootView.findViewById<TextView>(R.id.assistant_message).apply {
            // A null message hides the advice. A message without an action still shows, but a
            // click on it calls no listener.
            isVisible = data.assistantMessage != null
            text = data.assistantMessage
            // The action is read from this call's data, so after a redraw a click uses the newest
            // advice.
            setOnClickListener { data.assistantAction?.let { actionsListener.onAssistantActionClick(it) } }
        }
    }

    fun showError(error: Throwable, retry: Runnable) = NetworkingErrorView(viewContext).showError(error, retry)
}
