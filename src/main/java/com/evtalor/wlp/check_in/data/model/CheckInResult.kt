package com.evtalor.wlp.check_in.data.model

/** A check-in at a club as the check-in service confirmed it; [timestamp] in epoch milliseconds. */
data class CheckInResult(
    val timestamp: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val facility: Facility? = null,
    val firstCheckin: Boolean? = null,
) {
    data class Facility(
        val name: String? = null,
        val addressLine: String? = null,
        val postalCode: String? = null,
        val city: String? = null,
    )
}
