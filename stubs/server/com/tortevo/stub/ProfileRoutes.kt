/*
 * The profile backend of the stand-in server: the member's profile is saved with the fields sent,
 * a new password is kept beside it, on the data of seed/members.json; an unknown member is answered
 * with 404.
 */
package com.tortevo.stub

import com.fasterxml.jackson.databind.node.ObjectNode

fun StubServer.profileRoutes() {
    val db = seed("members")
    route("PUT", "/members/api/v1.0/exercisers/([^/]+)/profile") { req ->
        val member = db.get(req.params[0]) as ObjectNode? ?: return@route StubServer.json(mapOf("error" to "not found"), 404)
        val sent = req.json() as ObjectNode
        sent.remove("password")?.let { member.set<ObjectNode>("password", it) }
        StubServer.json((member.get("profile") as ObjectNode).setAll<ObjectNode>(sent))
    }
}
