/*
 * Uploads the member's profile photo as raw bytes in a PUT request that carries JSON accept
 * headers and the member's credentials.
 */
package com.tortevo.mobile.onboarding.photo_upload.api

import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/** The member's profile photo on the server. */
class ProfilePhotoClient @Inject constructor(
    private val httpClient: OkHttpClient,
    private val credentials: UserCredentials,
) {
    /**
     * The %s in the path takes the member's uuid, or an empty string when it is null. The body is
     * labelled image/jpeg whatever the bytes are.
     */
    fun uploadProfilePicture(photo: ByteArray) {
        Call(httpClient).acceptJson().credentials(credentials)
            .url(TortevoUrl.withPathParameters(PROFILE_PICTURE, credentials.uuid.orEmpty()))
            .body(photo.toRequestBody("image/jpeg".toMediaType()))
            .executePut().verify()
    }

    private companion object {
        const val PROFILE_PICTURE = "/members/api/v1.0/exercisers/%s/profile-picture"
    }
}
