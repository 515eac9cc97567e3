package com.tortevo.mobile.advanced_workouts.list.model.dto

import kotlinx.parcelize.Parcelize

/**
 * A choice between allowedTypes; selectedPosition is the one the user chose.
 */
@Parcelize
data class UnionAttributeDTO(
    val code: String,
    val allowedTypes: List<BaseAttributeDTO>?,
    var selectedPosition: Int = 0
) : BaseAttributeDTO()
