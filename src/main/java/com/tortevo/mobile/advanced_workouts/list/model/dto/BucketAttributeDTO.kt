/*
 * Groups nested attributes under one code; a null list holds none.
 */
package com.tortevo.mobile.advanced_workouts.list.model.dto

import kotlinx.parcelize.Parcelize

@Parcelize
data class BucketAttributeDTO(
    val code: String,
    val nestedElements: List<BaseAttributeDTO>?
) : BaseAttributeDTO()
