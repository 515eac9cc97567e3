/*
 * Asks the server to send the verification e-mail by posting to the member's e-mail-verification
 * path, with JSON accepted and the stored credentials attached.
 */
package com.tortevo.mobile.onboarding.email_verification.api

import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import javax.inject.Inject
import okhttp3.OkHttpClient

class EmailVerificationClient @Inject constructor(
    private val httpClient: OkHttpClient,
    private val credentials: UserCredentials,
) : EmailVerificationApi {

    /**
     * The member's uuid fills the %s in the path, and the response is passed to verify().
     */
    override fun sendVerificationEmail() {
        Call(httpClient).acceptJson().credentials(credentials)
            .url(TortevoUrl.withPathParameters(EMAIL_VERIFICATION, credentials.uuid.orEmpty()))
            .executePost().verify()
    }

    private companion object {
        const val EMAIL_VERIFICATION = "/members/api/v1.0/exercisers/%s/email-verification"
    }
}
