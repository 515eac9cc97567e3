package com.tortevo.mobile.advanced_workouts.training_plans.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.tortevo.mobile.advanced_workouts.training_plans.deserializer.AttributeValuesDeserializer

/**
 * One planned exercise of a workout plan, as the workout-plans API sends it: code is the planned
 * exercise's own code, exerciseCode the library's code and exerciseSourceCode the exercise's code
 * in that library (the same pairing as a submitted exercise); value holds the planned values, in
 * the simple or the sets form.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PlanedExerciseDTO(
    val code: String,
    val exerciseCode: String,
    val exerciseSourceCode: String,
    val exerciseSourceVersion: Int = 1,
    val label: String = "",
    val notes: String? = null,
    @JsonDeserialize(using = AttributeValuesDeserializer::class)
    val value: IAttributesValue? = null,
    val calories: Int = 0,
    val activityPoints: Int = 0
)
