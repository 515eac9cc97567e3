package com.tortevo.mobile.rate_club_visit.model

import com.tortevo.mobile.core.model.Company

/** A visit to rate: at [company], for a class or a workout or the club in general. */
data class RateClubModel(
    val classForFeedback: ClassForFeedback?,
    val isWorkoutFeedback: Boolean,
    val company: Company,
    val changeClubAllowed: Boolean,
)

/** The class of the visit, which began at [startTime] (milliseconds since the epoch). */
data class ClassForFeedback(val startTime: Long, val title: String?)
