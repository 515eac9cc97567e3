package com.tortevo.mobile.analysis.muscle_imbalance.model

/**
 * The balance of a muscle pair of a body region, as measured at [calculatedAt] (ISO date-time):
 * the strength of the agonist and the antagonist, and where their ratio lies ([position]) on a
 * scale of [rangeSize] steps whose optimal part runs from [optimalRangeStartPosition] to
 * [optimalRangeEndPosition].
 */
data class AnalysisMuscleImbalance(
    val bodyRegion: String,
    val agonistMuscle: String,
    val antagonistMuscle: String,
    val agonistStrengthValue: Int,
    val antagonistStrengthValue: Int,
    val position: Int,
    val rangeSize: Int,
    val optimalRangeStartPosition: Int,
    val optimalRangeEndPosition: Int,
    val calculatedAt: String,
)
