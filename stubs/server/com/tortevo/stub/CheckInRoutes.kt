package com.tortevo.stub

import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * The club check-in service on the data of seed/check_in.json. A scanned code names a
 * club of the network; the member's membership decides whether they may check in there. Each
 * check-in is kept, so the member's first visit at a club is told apart from the next.
 */
fun StubServer.checkInRoutes() {
    val db = seed("check_in")
    fun refuse(status: Int, error: String) = StubServer.json(mapOf("error" to error), status)

    route("POST", "/check-in/api/v1/exercisers/([\\w-]+)/check-ins") { req ->
        val member = db.path("members").get(req.params[0]) as ObjectNode? ?: return@route refuse(401, "AUTH_TOKEN")
        val code = req.json().path("code").asText()
        if (!code.startsWith("CLUB-")) return@route refuse(400, "DATA_FORMAT_WRONG")
        val club = db.path("clubs").get(code) ?: return@route refuse(404, "FACILITY_NOT_IN_NETWORK")
        if (!member.path("membershipActive").asBoolean()) return@route refuse(403, "MEMBERSHIP_INACTIVE")
        if (member.path("plan").asText() == "PLUS_ONE" && !club.path("plusOne").asBoolean()) return@route refuse(403, "PLUS1_NOT_ALLOWED")
        val visits = member.get("checkIns") as ArrayNode
        val first = visits.none { it.asText() == code }
        visits.add(code)
        StubServer.json(mapOf(
            "timestamp" to System.currentTimeMillis(),
            "firstName" to member.path("firstName").asText(),
            "lastName" to member.path("lastName").asText(),
            "facility" to club,
            "firstCheckin" to first,
        ))
    }
}
