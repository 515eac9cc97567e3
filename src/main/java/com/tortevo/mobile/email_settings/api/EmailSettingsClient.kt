/*
 * Stores the member's newsletter consent on the server with one authenticated JSON PUT. Each
 * request is built anew from the shared HTTP client and the injected credentials, whose uuid picks
 * the member.
 */
package com.tortevo.mobile.email_settings.api

import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import javax.inject.Inject
import okhttp3.OkHttpClient

/** The member's e-mail settings on the server. */
class EmailSettingsClient @Inject constructor(
    private val httpClient: OkHttpClient,
    private val credentials: UserCredentials,
) {
    fun setNewsletterConsent(consent: Boolean) {
        // The uuid fills the %s of the path, and a null uuid becomes an empty segment. The body
        // holds only the flag, e.g. {"newsletterConsent":true}.
        Call(httpClient).acceptJson().credentials(credentials)
            .url(TortevoUrl.withPathParameters(EMAIL_SETTINGS, credentials.uuid.orEmpty()))
            .jsonBody("""{"newsletterConsent":$consent}""")
            .executePut().verify()
    }

    private companion object {
        const val EMAIL_SETTINGS = "/members/api/v1.0/exercisers/%s/email-settings"
    }
}
