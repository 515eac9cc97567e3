/*
 * Holds one training plan as it appears in JSON, with each property bound by @JsonProperty to a
 * key of the same name. Only exerciseValueSource has a default, so Kotlin callers may leave it out
 * and it becomes null.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.dto

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * createdAt and updatedAt are kept as raw strings, so this class enforces no date format, and
 * imageUrl may be null but must still be passed.
 */
data class TrainingPlanDTO(
    @JsonProperty(value = "code") val code: String,
    @JsonProperty(value = "version") val version: Int,
    @JsonProperty(value = "label") val label: String,
    @JsonProperty(value = "createdAt") val createdAt: String,
    @JsonProperty(value = "updatedAt") val updatedAt: String,
    @JsonProperty(value = "plannedExercises") val plannedExercises: List<PlanedExerciseDTO>,
    @JsonProperty(value = "groupType") val groupType: String,
    @JsonProperty(value = "editable") val editable: Boolean,
    @JsonProperty(value = "deletable") val deletable: Boolean,
    @JsonProperty(value = "source") val source: String,
    @JsonProperty(value = "imageUrl") val imageUrl: String?,
    @JsonProperty(value = "exerciseValueSource") val exerciseValueSource: String? = null
)
