package com.tortevo.mobile.advanced_workouts.training_plans.common.viewmodel

import androidx.annotation.DrawableRes

/**
 * The weight-recommendation row: a title, a detail, and the label of its action when it has one.
 */
data class WeightRecommendationViewModel(
    val title: String,
    val description: String?,
    val actionText: String?,
    @DrawableRes val icon: Int
)
