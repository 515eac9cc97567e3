package com.tortevo.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * The activity endpoints: the ranking of the members of a gym by their activity points, and the
 * activity levels with a member's points. Seeded from seed/activity.json.
 */
fun StubServer.activityRoutes() {
    route("GET", "/activity/api/v1.0/exercisers/([\\w-]+)/gym-ranking") { req ->
        val asker = req.params[0]
        var rank = 0
        var lastPoints = Int.MIN_VALUE
        // Ranked by points, most first; members with equal points share a rank.
        val ranking = members().sortedByDescending { it["points"].asInt() }.mapIndexed { index, member ->
            val points = member["points"].asInt()
            if (points != lastPoints) rank = index + 1
            lastPoints = points
            (member.deepCopy() as ObjectNode).apply {
                put("rank", rank)
                // An incognito member's name and picture are shown to no one else.
                if (member["incognito"]?.asBoolean() == true && member["uuid"].asText() != asker) {
                    remove(listOf("firstName", "lastName", "imageUrl"))
                }
            }
        }
        StubServer.json(ranking)
    }
    route("GET", "/activity/api/v1.0/exercisers/([\\w-]+)/levels") { req ->
        val member = members().firstOrNull { it["uuid"].asText() == req.params[0] }
            ?: return@route StubServer.json(mapOf("error" to "no member ${req.params[0]}"), 404)
        StubServer.json(mapOf("points" to member["points"].asInt(), "levels" to seed("activity")["levels"]))
    }
}

private fun StubServer.members(): List<JsonNode> = seed("activity")["members"]?.toList().orEmpty()
