package com.tortevo.mobile.groupx.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A group class of a club, as the server lists it: [brief] and [attendeeDetailsInfo] carry the
 * member's booking of it, which the device keeps between loads.
 */
class GroupXClass(
    val id: String = "",
    val title: String? = null,
    val category: String? = null,
    val startTime: Long = 0,
    var clubUuid: String = "",
    val brief: Brief = Brief(),
    var attendeeDetailsInfo: AttendeeDetailsInfo? = null,
) {
    class Brief(
        @get:JsonProperty("isBooked") var isBooked: Boolean = false,
        @get:JsonProperty("isWaitlisted") var isWaitlisted: Boolean = false,
    )

    class AttendeeDetailsInfo(
        @get:JsonProperty("isBooked") var isBooked: Boolean = false,
        @get:JsonProperty("isWaitlistBooked") var isWaitlistBooked: Boolean = false,
    )
}
