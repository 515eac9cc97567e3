package com.tortevo.mobile.advanced_workouts.client.dto

import com.tortevo.mobile.advanced_workouts.training_plans.dto.IAttributesValue

/**
 * One exercise of a submitted workout, or an edited exercise of the history.
 */
data class SubmitExerciseDTO(
    val exerciseCode: String,
    val exerciseSourceCode: String,
    val exerciseSourceVersion: Int,
    val startTime: String?,
    val timeZoneId: String?,
    val value: IAttributesValue,
    val uuid: String?,
    val plannedExerciseCode: String?
)
