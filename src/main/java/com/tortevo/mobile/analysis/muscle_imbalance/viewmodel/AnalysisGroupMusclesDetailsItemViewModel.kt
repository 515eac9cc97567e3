package com.tortevo.mobile.analysis.muscle_imbalance.viewmodel

import android.graphics.drawable.Drawable

/**
 * A muscle-pair row: its balance status with description, both muscles with icon, label and
 * strength, when it was measured, and the balance bar. The compact form ([isGamedayInfoVisible])
 * shows the strengths in their colours instead of the status title and measuring date; the test
 * button is offered when a muscle was not measured ([isManualButtonAvailable]).
 */
class AnalysisGroupMusclesDetailsItemViewModel(
    val status: String,
    val statusTextColor: Int,
    val description: String,
    val firstMuscleLabel: String,
    val secondMuscleLabel: String,
    val muscleImbalanceRatioValue: String?,
    val firstMuscleIconRes: Drawable?,
    val secondMuscleIconRes: Drawable?,
    val agonistStrengthValue: String,
    val antagonistStrengthValue: String,
    val updatedTimeLabel: String,
    val openExerciseLabel: String?,
    val updatedTimeColor: Int,
    val updatedAgonistColor: Int?,
    val updatedAntagonistColor: Int?,
    val updateStatusTextDescColor: Int?,
    val isRegionOutdated: Boolean,
    val isGamedayInfoVisible: Boolean = false,
    val isManualButtonAvailable: Boolean = false,
    val rangeSize: Int,
    val optimalRangeStart: Int,
    val optimalRangeEnd: Int,
    val position: Int,
) {
    val isUpdatedAlertIconVisible: Boolean
        get() = isRegionOutdated

    val optimalRangeStartPosition: Int
        get() = optimalRangeStart

    val optimalRangeEndPosition: Int
        get() = optimalRangeEnd
}
