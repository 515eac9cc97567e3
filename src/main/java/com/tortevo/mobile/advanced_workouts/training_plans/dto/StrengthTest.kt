package com.tortevo.mobile.advanced_workouts.training_plans.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The user's latest strength test with its status, as the measurements API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StrengthTest(
    val status: String? = null,
    val createdAt: String? = null
)
