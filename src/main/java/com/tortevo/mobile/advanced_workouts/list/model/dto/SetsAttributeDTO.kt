package com.tortevo.mobile.advanced_workouts.list.model.dto

import kotlinx.parcelize.Parcelize

/**
 * One set of an exercise: its values are those of elementType.
 */
@Parcelize
class SetsAttributeDTO(
    val code: String,
    val elementType: BaseAttributeDTO
) : BaseAttributeDTO() {

    /**
     * A new set with the same values, which holds its own copies of them.
     */
    fun copy(): SetsAttributeDTO = SetsAttributeDTO(code, elementType.deepCopy())

    private fun BaseAttributeDTO.deepCopy(): BaseAttributeDTO = when (this) {
        is SimpleAttributeDTO -> copy()
        is SetsAttributeDTO -> copy()
        is BucketAttributeDTO -> copy(nestedElements = nestedElements?.map { it.deepCopy() })
        is UnionAttributeDTO -> copy(allowedTypes = allowedTypes?.map { it.deepCopy() })
    }
}
