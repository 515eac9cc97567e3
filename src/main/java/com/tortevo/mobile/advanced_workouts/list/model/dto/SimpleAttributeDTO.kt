package com.tortevo.mobile.advanced_workouts.list.model.dto

import kotlinx.parcelize.Parcelize

/**
 * One value of an exercise, e.g. code "reps" with value "10"; label is its title for the user and
 * valueMetric the unit that the value is given in.
 */
@Parcelize
data class SimpleAttributeDTO(
    val code: String,
    var value: String? = null,
    val label: String = code,
    val required: Boolean = false,
    val defaults: List<AttributeDefaultDTO>? = null,
    val valueMetric: String? = null
) : BaseAttributeDTO() {

    /**
     * The tag of this value's field in the n-th set (section -1 is outside any set), e.g. "reps_0".
     */
    fun getViewTag(sectionIndex: Int): String = "${code}_$sectionIndex"
}
