/*
 * The group-class backend of the stand-in server: the clubs, their classes in a time window, the
 * member's booking options, class packs and schedule, on the data of seed/groupx.json. A class is
 * seeded by its "day" from today and its "hour" (UTC), and answered with its start in milliseconds.
 */
package com.tortevo.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.time.ZoneOffset

fun StubServer.groupXRoutes() {
    val db = seed("groupx")
    val api = "/groupx/api/v1.0"
    fun timed(gxClass: JsonNode): JsonNode = gxClass.deepCopy<ObjectNode>().put("startTime",
        LocalDate.now(ZoneOffset.UTC).plusDays(gxClass.path("day").asLong()).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() +
            gxClass.path("hour").asLong() * 3_600_000)

    route("GET", "$api/clubs") { StubServer.json(db.get("clubs")) }
    route("GET", "$api/clubs/([^/]+)/classes") { req ->
        val start = req.query["start"]?.toLongOrNull() ?: return@route StubServer.json(mapOf("error" to "no start"), 400)
        val end = req.query["end"]?.toLongOrNull() ?: return@route StubServer.json(mapOf("error" to "no end"), 400)
        StubServer.json(db.path("classes").path(req.params[0]).map(::timed).filter {
            it.path("startTime").asLong() in start..end && req.query["activity"].let { activity -> activity == null || activity == it.path("category").asText() }
        })
    }
    route("GET", "$api/clubs/([^/]+)/exercisers/([^/]+)/allowed-options") { req -> StubServer.json(db.path("allowedOptions").path(req.params[0])) }
    route("GET", "$api/clubs/([^/]+)/exercisers/([^/]+)/class-purchases") { req -> StubServer.json(db.path("classPurchases").path(req.params[0])) }
    route("GET", "$api/exercisers/([^/]+)/schedule") { req ->
        val schedule = db.path("schedules").get(req.params[0]) ?: return@route StubServer.json(mapOf("error" to "not found"), 404)
        StubServer.json(mapOf("classes" to schedule.path("classes").map(::timed), "ptSessions" to schedule.path("ptSessions").map(::timed)))
    }
}
