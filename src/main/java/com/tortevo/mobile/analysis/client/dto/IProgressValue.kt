package com.tortevo.mobile.analysis.client.dto

/** A measured value as text, when it was taken (ISO date-time) and in which time zone. */
interface IProgressValue {
    val valueAsString: String?
    val createdAtTime: String?
    val timeZone: String?
}

data class ProgressValue(
    override val valueAsString: String? = null,
    override val createdAtTime: String? = null,
    override val timeZone: String? = null,
) : IProgressValue
