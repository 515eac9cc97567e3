package com.tortevo.mobile.advanced_workouts.details.adapter.templates

import android.content.Context
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.InfoBarViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory

object InfoBarViewModelFactory {

    /**
     * The bar that tells where an exercise's values come from: none for the exercise's own values
     * or the user's, one for the training weights that the server predicted.
     */
    fun getViewModel(source: ExerciseValueSource, context: Context): InfoBarViewModel? = when (source) {
        ExerciseValueSource.DEFAULT -> null
        ExerciseValueSource.PREDICTION -> InfoBarViewModel(
            context.getString(R.string.your_training_weight_is_set),
            BrandingColorFactory.getDynamicTextColor(context),
            BrandingColorFactory.getMainDynamicColor(context),
            R.drawable.weight_recommendation_strength_calculated
        )
    }
}
