package com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel

import androidx.annotation.StringRes
import com.tortevo.mobile.analysis.R

/** The muscles whose strength the analysis measures, by the names the server gives them, with their labels. */
enum class StrengthMuscleLabel(@StringRes val type: Int) {
    CHEST(R.string.muscle_chest),
    UPPER_BACK(R.string.muscle_upper_back),
    BICEPS(R.string.muscle_biceps),
    TRICEPS(R.string.muscle_triceps),
    ABDOMINALS(R.string.muscle_abdominals),
    LOWER_BACK(R.string.muscle_lower_back),
    QUADRICEPS(R.string.muscle_quadriceps),
    HAMSTRINGS(R.string.muscle_hamstrings),
    ADDUCTORS(R.string.muscle_adductors),
    ABDUCTORS(R.string.muscle_abductors),
}
