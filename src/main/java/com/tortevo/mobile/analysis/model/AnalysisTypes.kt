package com.tortevo.mobile.analysis.model

/** The pages of the analysis, one per area of the body it measures, and the body ages. */
enum class OverviewPageType { METABOLIC, CARDIO, MUSCLES, BIO_AGE }

/** The measurements of the metabolism; ALL stands for all of them. */
enum class MetabolicType { ALL, WEIGHT, BMI, BODY_FAT, WAIST_HIP_RATIO }

/** The measurements of the heart and circulation. */
enum class CardioType { VO2MAX, RESTING_HEART_RATE, BLOOD_PRESSURE }
