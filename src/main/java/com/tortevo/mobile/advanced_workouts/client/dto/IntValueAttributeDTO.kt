/*
 * A unit paired with an Int, read when the JSON value is integral.
 */
package com.tortevo.mobile.advanced_workouts.client.dto

data class IntValueAttributeDTO(
    override val attributeUnit: String,
    val value: Int
) : IValueAttributeDTO
