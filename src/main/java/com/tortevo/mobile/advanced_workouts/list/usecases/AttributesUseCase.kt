package com.tortevo.mobile.advanced_workouts.list.usecases

import com.tortevo.mobile.advanced_workouts.list.model.dto.BaseAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.UnionAttributeDTO
import javax.inject.Inject

class AttributesUseCase @Inject constructor() {

    /**
     * Runs action on each simple value inside attribute, in order: a set's values, a bucket's
     * values, and the values of the type chosen in a union.
     */
    fun forEachAttribute(attribute: BaseAttributeDTO, action: (SimpleAttributeDTO) -> Unit) {
        when (attribute) {
            is SimpleAttributeDTO -> action(attribute)
            is SetsAttributeDTO -> forEachAttribute(attribute.elementType, action)
            is BucketAttributeDTO -> attribute.nestedElements.orEmpty().forEach { forEachAttribute(it, action) }
            is UnionAttributeDTO -> attribute.allowedTypes?.getOrNull(attribute.selectedPosition)?.let { forEachAttribute(it, action) }
        }
    }
}
