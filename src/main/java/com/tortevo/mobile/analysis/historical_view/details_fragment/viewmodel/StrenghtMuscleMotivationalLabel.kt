package com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel

import androidx.annotation.StringRes
import com.tortevo.mobile.analysis.R

/** What to train when a muscle falls behind its partner, by the muscle's name. */
enum class StrenghtMuscleMotivationalLabel(@StringRes val type: Int) {
    CHEST(R.string.motivation_chest),
    UPPER_BACK(R.string.motivation_upper_back),
    BICEPS(R.string.motivation_biceps),
    TRICEPS(R.string.motivation_triceps),
    ABDOMINALS(R.string.motivation_abdominals),
    LOWER_BACK(R.string.motivation_lower_back),
    QUADRICEPS(R.string.motivation_quadriceps),
    HAMSTRINGS(R.string.motivation_hamstrings),
    ADDUCTORS(R.string.motivation_adductors),
    ABDUCTORS(R.string.motivation_abductors),
}
