package com.tortevo.mobile.analysis.model

/** The body ages that the analysis computes, each from its own measurements, and their total. */
enum class AgeType {
    MUSCLE_AGE,
    METABOLIC_AGE,
    CARDIO_AGE,
    FLEX_AGE,
    TOTAL_BIO_AGE,
}
