package com.tortevo.mobile.groupx.client

import com.fasterxml.jackson.databind.JsonNode
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.groupx.model.GroupXClass

/** The group classes of the clubs, and the member's bookings of them, on the server. */
interface GroupXApi {
    /** The clubs of the chain, whose classes are offered. */
    fun getCompanies(): List<Company>

    /** The classes of a club that begin between [startTime] and [endTime], of one activity if given. */
    fun getClasses(clubUuid: String, activityId: String?, startTime: Long, endTime: Long): List<GroupXClass>

    /** The ways the member may book the classes of a club. */
    fun getAllowedOptions(clubUuid: String): JsonNode

    /** The class packs that the member bought at a club. */
    fun getClassPurchases(clubUuid: String): JsonNode

    /** The member's booked classes and personal-training sessions. */
    fun getMySchedule(): MySchedule
}

class MySchedule(val classes: List<GroupXClass> = emptyList(), val ptSessions: List<GroupXClass> = emptyList())
