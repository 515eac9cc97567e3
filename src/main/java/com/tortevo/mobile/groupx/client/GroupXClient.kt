/*
 * Fetches clubs, classes, booking options, class packs and the member's schedule from the
 * group-class server. Each request goes through call, which builds a JSON Call with fresh
 * credentials and fills the %s placeholders of a path, and then through get, which runs a GET,
 * verifies the response and parses the body with Jackson into the requested type.
 */
package com.tortevo.mobile.groupx.client

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.groupx.model.GroupXClass
import okhttp3.OkHttpClient

/**
 * credentials is a function, so each request uses the credentials current when it is built.
 */
class GroupXClient(
    private val httpClient: OkHttpClient,
    private val credentials: () -> UserCredentials,
    private val objectMapper: ObjectMapper,
) : GroupXApi {

    override fun getCompanies(): List<Company> = get(call(CLUBS), Array<Company>::class.java).toList()

    /**
     * Start and end go as query parameters in decimal, and the activity parameter is added only
     * when activityId is not null.
     */
    override fun getClasses(clubUuid: String, activityId: String?, startTime: Long, endTime: Long): List<GroupXClass> =
        get(call(CLASSES, clubUuid).param("start", startTime.toString()).param("end", endTime.toString())
            .apply { activityId?.let { param("activity", it) } }, Array<GroupXClass>::class.java).toList()

    /**
     * Member paths take the club first and the member's uuid second, and a null uuid becomes an
     * empty segment.
     */
    override fun getAllowedOptions(clubUuid: String): JsonNode =
        get(call(ALLOWED_OPTIONS, clubUuid, credentials().uuid.orEmpty()), JsonNode::class.java)

    override fun getClassPurchases(clubUuid: String): JsonNode =
        get(call(CLASS_PURCHASES, clubUuid, credentials().uuid.orEmpty()), JsonNode::class.java)

    override fun getMySchedule(): MySchedule = get(call(MY_SCHEDULE, credentials().uuid.orEmpty()), MySchedule::class.java)

    /**
     * The parameters fill the path's %s placeholders in the order given.
     */
    private fun call(path: String, vararg parameters: String) =
        Call(httpClient).acceptJson().credentials(credentials()).url(TortevoUrl.withPathParameters(path, *parameters))

    /**
     * Lists come back from the server as JSON arrays, so callers parse them as Java arrays and
     * turn them into lists.
     */
    private fun <T> get(call: Call, type: Class<T>): T = objectMapper.readValue(call.executeGet().verify().body, type)

    private companion object {
        const val CLUBS = "/groupx/api/v1.0/clubs"
        const val CLASSES = "/groupx/api/v1.0/clubs/%s/classes"
        const val ALLOWED_OPTIONS = "/groupx/api/v1.0/clubs/%s/exercisers/%s/allowed-options"
        const val CLASS_PURCHASES = "/groupx/api/v1.0/clubs/%s/exercisers/%s/class-purchases"
        const val MY_SCHEDULE = "/groupx/api/v1.0/exercisers/%s/schedule"
    }
}
