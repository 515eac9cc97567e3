/*
 * Turns a weight-recommendation state into the title, detail, action label and icon of its row.
 * Strings come from the given context, and the calculation date is formatted with the device's
 * default time zone and locale in the medium date style.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common

import android.content.Context
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.common.viewmodel.WeightRecommendationViewModel
import com.tortevo.mobile.core.util.DateTimeUseCase
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WeightRecommendationViewModelFactory(
    private val context: Context,
    private val dateTimeUseCase: DateTimeUseCase
) {

    /**
     * What the row says in each state: without a strength test it asks for one; before the weights
     * are calculated (or after the plan changed) it offers the calculation; once calculated it
     * names the date of the calculation.
     */
    fun getViewModelForState(state: WeightRecommendationState): WeightRecommendationViewModel = when (state) {
        is WeightRecommendationState.Calculated -> WeightRecommendationViewModel(
            context.getString(R.string.your_training_weight_is_set),
            context.getString(R.string.strength_test_from_S, dateTimeUseCase.formatDate(
                Date(state.calculatedAt), TimeZone.getDefault(), DateTimeUseCase.FormattingType.DATE_MEDIUM, Locale.getDefault()
            )),
            null,
            R.drawable.weight_recommendation_strength_calculated
        )
        // Both calculation prompts are suggestion rows and differ only in their texts.
        WeightRecommendationState.NotCalculated -> suggestion(R.string.personalise_all_training_weights, R.string.calculate)
        WeightRecommendationState.ReCalculate -> suggestion(R.string.your_weight_sets_and_reps, R.string.recalculate)
        // NoStrengthTest and FeatureUnavailable produce the same row, which asks for a strength
        // test.
        WeightRecommendationState.NoStrengthTest,
        WeightRecommendationState.FeatureUnavailable -> suggestion(R.string.weight_recommendation, R.string.perform_strength_test_to_get_recommendation)
    }

    /**
     * A suggestion row has a title and an action label but no detail, so the status view hides the
     * detail line and shows the button. Calculated is the only state with a detail and no action.
     */
    private fun suggestion(title: Int, action: Int) = WeightRecommendationViewModel(
        context.getString(title), null, context.getString(action), R.drawable.weight_recommendation_strength_suggested
    )
}
