/*
 * Binds a WeightRecommendationViewModel to the weight-recommendation list row. It pads the row's
 * sides, fills the icon, title, detail and button, and forwards button taps to the action
 * listener.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.listeners.IWeightRecommendationActionListener
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.common.viewmodel.WeightRecommendationViewModel
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2

/**
 * The weight-recommendation row of an exercise list, with horizontalPadding pixels on its sides.
 */
class WeightRecommendationStatusView(private val horizontalPadding: Int = 0) :
    BaseDataView2<WeightRecommendationViewModel, IWeightRecommendationActionListener>(R.layout.list_view_item_weight_recommendation_status),
    IItemView<WeightRecommendationState, WeightRecommendationViewModel> {

    override fun initViewComponents(rootView: View) {
        super.initViewComponents(rootView)
        // Only the start and end padding are replaced; the top and bottom keep the layout's
        // values.
        rootView.setPaddingRelative(horizontalPadding, rootView.paddingTop, horizontalPadding, rootView.paddingBottom)
        // The listener is set once and reads actionsListener at tap time, so a listener set later
        // still gets the tap. With no listener, the tap does nothing.
        rootView.findViewById<View>(R.id.action_button).setOnClickListener { actionsListener?.onButtonClicked() }
    }

    override fun displayData(data: WeightRecommendationViewModel) {
        rootView.findViewById<ImageView>(R.id.image).setImageResource(data.icon)
        rootView.findViewById<TextView>(R.id.title).text = data.title
        rootView.findViewById<TextView>(R.id.description).apply {
            text = data.description
            // A null detail or action label hides its view. Visibility is set again on every bind,
            // so a reused row does not keep the previous state's visibility.
            visibility = if (data.description == null) View.GONE else View.VISIBLE
        }
        rootView.findViewById<Button>(R.id.action_button).apply {
            text = data.actionText
            visibility = if (data.actionText == null) View.GONE else View.VISIBLE
        }
    }
}
