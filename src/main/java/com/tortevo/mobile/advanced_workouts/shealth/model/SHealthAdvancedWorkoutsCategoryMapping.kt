package com.tortevo.mobile.advanced_workouts.shealth.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Which Samsung Health exercise type an exercise category is synced as.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SHealthAdvancedWorkoutsCategoryMapping(
    val categoryCode: String? = null,
    val exerciseType: Int = 0
)
