/*
 * Binds one muscle-pair row. displayData puts the actions listener and the row's view model into
 * the data binding, then runs the pending bindings at once, so the row shows the new values when
 * the call returns.
 */
package com.tortevo.mobile.analysis.muscle_imbalance.view

import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.databinding.ListViewItemAnalysisMuscleGroupDetailsBinding
import com.tortevo.mobile.analysis.muscle_imbalance.model.AnalysisMuscleImbalance
import com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener
import com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.DataBindingView

/** The row of a muscle pair, with the listener of its test button. */
class AnalysisMuscleImbalanceItemView :
    DataBindingView<ListViewItemAnalysisMuscleGroupDetailsBinding, AnalysisGroupMusclesDetailsItemViewModel, IAnalysisMuscleImbalanceItemViewListener>(
        R.layout.list_view_item_analysis_muscle_group_details
    ),
    IItemView<AnalysisMuscleImbalance, AnalysisGroupMusclesDetailsItemViewModel> {

    override fun displayData(data: AnalysisGroupMusclesDetailsItemViewModel?) {
        binding.setListener(actionsListener)
        binding.setViewModel(data)
        // Without this, the bindings wait for the next frame, and a reused row could show its
        // previous values until then.
        binding.executePendingBindings()
    }
}
