/*
 * Sends the edited profile to the server with a PUT. It then stores the server's answer, not the
 * edited copy, as the app's kept profile and returns it. Each call blocks the calling thread until
 * the answer arrives.
 */
package com.tortevo.mobile.core.usecases

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.preference.IPreference
import okhttp3.OkHttpClient

/** Saves the member's profile on the server and keeps the saved one as the app's last loaded profile. */
class UpdateUserProfileUseCase(
    private val httpClient: OkHttpClient,
    private val credentials: UserCredentials,
    private val objectMapper: ObjectMapper,
    private val userProfile: IPreference<UserProfile>,
) : IUpdateUserProfileUseCase {

    override fun updateProfile(profile: UserProfile, newPassword: String?): UserProfile {
        // A JSON tree lets a password field be added even though UserProfile has none; when
        // newPassword is null the body has no password at all.
        val body = objectMapper.valueToTree<ObjectNode>(profile).apply { newPassword?.let { put("password", it) } }
        // A null uuid is put into the path as an empty string.
        val response = Call(httpClient).acceptJson().credentials(credentials)
            .url(TortevoUrl.withPathParameters(PROFILE, credentials.uuid.orEmpty()))
            .jsonBody(objectMapper.writeValueAsString(body)).executePut().verify()
        // The answer is stored only after it parses, so if parsing throws, the stored profile
        // stays as it was.
        return objectMapper.readValue(response.body, UserProfile::class.java).also(userProfile::set)
    }

    private companion object {
        const val PROFILE = "/members/api/v1.0/exercisers/%s/profile"
    }
}
