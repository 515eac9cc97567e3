package com.tortevo.mobile.advanced_workouts.training_plans.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of the training-weight recommendation of a workout plan, shown as a row above its
 * exercises.
 */
sealed class WeightRecommendationState : Parcelable {

    @Parcelize
    data object FeatureUnavailable : WeightRecommendationState()

    @Parcelize
    data object NoStrengthTest : WeightRecommendationState()

    @Parcelize
    data object NotCalculated : WeightRecommendationState()

    @Parcelize
    data object ReCalculate : WeightRecommendationState()

    /** The weights were calculated at calculatedAt (epoch milliseconds). */
    @Parcelize
    data class Calculated(val calculatedAt: Long) : WeightRecommendationState()
}
