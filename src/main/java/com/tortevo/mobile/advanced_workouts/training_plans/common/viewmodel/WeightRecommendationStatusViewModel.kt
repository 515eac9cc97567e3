package com.tortevo.mobile.advanced_workouts.training_plans.common.viewmodel

import androidx.annotation.DrawableRes

/**
 * The weight-recommendation row: its picture, title and text, and the label of its button, which
 * is hidden without one.
 */
data class WeightRecommendationStatusViewModel(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val actionLabel: String?
)
