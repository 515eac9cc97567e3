/*
 * Converts weights kept in kilograms into the member's unit system. Whether that system is
 * imperial is read from metrics on every call.
 */
package com.tortevo.mobile.core.util

import com.tortevo.mobile.core.model.UserProfileMetrics
import javax.inject.Inject

/** Weights in the member's unit system; the app keeps them in kilograms. */
interface IMeasurementsUseCase {
    fun isImperial(): Boolean

    fun getWeightUnit(): String

    fun getWeightValue(kilograms: Float): Float

    fun getWeightValue(kilograms: Int): Float
}

class MeasurementsUseCase @Inject constructor(
    private val metrics: UserProfileMetrics
) : IMeasurementsUseCase {
    override fun isImperial() = !metrics.isMetricSystem

    override fun getWeightUnit() = if (isImperial()) "lbs" else "kg"

    /**
     * Example: 70 kg in imperial gives 70 × 2.20462 ≈ 154.32 lbs; in metric the value comes back
     * unchanged.
     */
    override fun getWeightValue(kilograms: Float) = if (isImperial()) kilograms * POUNDS_PER_KILOGRAM else kilograms

    /**
     * Widened to Float so that both overloads share one conversion.
     */
    override fun getWeightValue(kilograms: Int) = getWeightValue(kilograms.toFloat())

    private companion object {
        const val POUNDS_PER_KILOGRAM = 2.20462f
    }
}
