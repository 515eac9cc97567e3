package com.tortevo.mobile.analysis.muscle_imbalance

/** How the strength of a muscle pair is distributed. */
enum class ImbalanceState {
    BALANCED,
    UNAVAILABLE,
    IMBALANCED_FIRST_MUSCLE,
    IMBALANCED_SECOND_MUSCLE,
}
