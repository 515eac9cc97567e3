package com.tortevo.mobile.advanced_workouts.landing.viewmodel

import androidx.annotation.DrawableRes

/**
 * A plan's card on the templates list: its picture's url (empty when it has none) and the
 * picture shown instead.
 */
data class AdvancedWorkoutsLandingTemplatesViewModel(
    val image: String,
    @DrawableRes val imagePlaceholder: Int
)
