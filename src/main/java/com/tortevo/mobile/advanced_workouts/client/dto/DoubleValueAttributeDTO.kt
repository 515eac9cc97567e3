/*
 * A unit paired with a Double, read when the JSON value is not integral.
 */
package com.tortevo.mobile.advanced_workouts.client.dto

data class DoubleValueAttributeDTO(
    override val attributeUnit: String,
    val value: Double
) : IValueAttributeDTO
