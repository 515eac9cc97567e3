package com.tortevo.mobile.egym.registration.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * The member's partner account: the linked account's [email], if any, whether an account exists
 * for the member's e-mail, and whether it has a password yet.
 */
data class PartnerAccountStatus(val email: String? = null, val accountExists: Boolean = false, val passwordSet: Boolean = false)

/** The link between the member and their account with the partner, on the server. */
class PartnerAccountClient @Inject constructor(
    private val httpClient: OkHttpClient,
    private val credentials: UserCredentials,
    private val objectMapper: ObjectMapper,
) {
    fun getStatus(): PartnerAccountStatus =
        objectMapper.readValue(call(PARTNER_ACCOUNT).executeGet().verify().body, PartnerAccountStatus::class.java)

    /** Links the partner account with this e-mail and password; a wrong pair fails. */
    fun link(email: String, password: String) {
        call(PARTNER_ACCOUNT).jsonBody(objectMapper.writeValueAsString(mapOf("email" to email, "password" to password))).executePost().verify()
    }

    /** Has the partner send an e-mail to set a new password of the account with this e-mail. */
    fun sendPasswordEmail(email: String) {
        call(PASSWORD_EMAILS).jsonBody(objectMapper.writeValueAsString(mapOf("email" to email))).executePost().verify()
    }

    private fun call(path: String) = Call(httpClient).acceptJson().credentials(credentials)
        .url(TortevoUrl.withPathParameters(path, credentials.uuid.orEmpty()))

    private companion object {
        const val PARTNER_ACCOUNT = "/members/api/v1.0/exercisers/%s/partner-account"
        const val PASSWORD_EMAILS = "/members/api/v1.0/partner-accounts/password-emails"
    }
}
