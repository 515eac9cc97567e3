/*
 * The members backend of the stand-in server: a member's profile and profile photo, e-mail
 * settings and verification e-mails, photo upload limits and the link to a partner account, on the
 * data of seed/members.json. What is posted is kept; an unknown member is answered with 404.
 */
package com.tortevo.stub

import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Base64

fun StubServer.membersRoutes() {
    val db = seed("members")
    val member = "/members/api/v1.0/exercisers/([^/]+)"
    fun notFound() = StubServer.json(mapOf("error" to "not found"), 404)
    fun withMember(req: StubRequest, answer: (ObjectNode) -> StubResponse) = (db.get(req.params[0]) as ObjectNode?)?.let(answer) ?: notFound()
    val accounts = db.get("partnerAccounts") as ObjectNode

    route("GET", "$member/profile") { req -> withMember(req) { StubServer.json(it.get("profile")) } }
    route("GET", "$member/photo-upload-stats") { req -> withMember(req) { StubServer.json(it.get("photoUploadStats")) } }
    route("PUT", "$member/email-settings") { req ->
        withMember(req) { (it.get("emailSettings") as ObjectNode).setAll<ObjectNode>(req.json() as ObjectNode); StubResponse(204) }
    }
    route("POST", "$member/email-verification") { req ->
        withMember(req) { it.put("verificationEmailsSent", it.get("verificationEmailsSent").asInt() + 1); StubResponse(204) }
    }

    // The photo is kept as sent and served back at the address that the profile then names; where a
    // limit is set, the upload uses up one of the changes left.
    route("PUT", "$member/profile-picture") { req ->
        withMember(req) {
            if (req.bytes.isEmpty()) return@withMember StubServer.json(mapOf("error" to "no image"), 400)
            val url = "http://${req.headers["Host"]}${req.path}"
            it.put("profilePictureData", Base64.getEncoder().encodeToString(req.bytes))
            (it.get("profile") as ObjectNode).put("profilePicture", url)
            (it.get("photoUploadStats") as ObjectNode?)?.takeIf { stats -> stats.hasNonNull("timesLimit") }
                ?.let { stats -> stats.put("timesLeft", stats.path("timesLeft").asInt() - 1) }
            StubServer.json(mapOf("profilePicture" to url))
        }
    }
    route("GET", "$member/profile-picture") { req ->
        withMember(req) {
            it.get("profilePictureData")?.let { data -> StubResponse(200, contentType = "image/jpeg", bytes = Base64.getDecoder().decode(data.asText())) }
                ?: notFound()
        }
    }

    // A partner account is linked with its e-mail and password; a wrong pair is refused with 401.
    route("GET", "$member/partner-account") { req ->
        withMember(req) {
            val account = accounts.get(it.path("profile").path("email").asText())
            StubServer.json(mapOf(
                "email" to it.path("partnerAccount").textValue(),
                "accountExists" to (account != null),
                "passwordSet" to !account?.path("password")?.asText().isNullOrEmpty(),
            ))
        }
    }
    route("POST", "$member/partner-account") { req ->
        withMember(req) {
            val email = req.json().path("email").asText()
            if (accounts.path(email).path("password").asText(null) != req.json().path("password").asText()) {
                return@withMember StubServer.json(mapOf("error" to "wrong e-mail or password"), 401)
            }
            it.put("partnerAccount", email)
            StubServer.json(mapOf("email" to email))
        }
    }
    route("POST", "/members/api/v1.0/partner-accounts/password-emails") { req ->
        val account = accounts.get(req.json().path("email").asText()) as ObjectNode? ?: return@route notFound()
        account.put("passwordEmailsSent", account.get("passwordEmailsSent").asInt() + 1)
        StubResponse(204)
    }
}
