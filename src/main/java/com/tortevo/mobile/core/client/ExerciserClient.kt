/*
 * Fetches the signed-in member's profile and photo upload limits from the server and reads the
 * JSON answers into model objects. Both calls share one get, which authorises with the member's
 * token, fills the member's uuid into the path and throws IOException on a non-2xx answer before
 * parsing.
 */
package com.tortevo.mobile.core.client

import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.model.UserProfile
import javax.inject.Inject
import okhttp3.OkHttpClient

class ExerciserClient @Inject constructor(
    private val httpClient: OkHttpClient,
    private val credentials: UserCredentials,
    private val objectMapper: ObjectMapper,
) : ExerciserApi {

    override fun getPhotoUploadStats(): PhotoUploadStats = get(PHOTO_UPLOAD_STATS, PhotoUploadStats::class.java)

    override fun getProfile(): UserProfile = get(PROFILE, UserProfile::class.java)

    private fun <T> get(path: String, type: Class<T>): T {
        // Without a uuid the path's slot is filled with an empty string, giving
        // ".../exercisers//profile".
        val response = Call(httpClient).acceptJson().credentials(credentials)
            .url(TortevoUrl.withPathParameters(path, credentials.uuid.orEmpty()))
            .executeGet().verify()
        return objectMapper.readValue(response.body, type)
    }

    private companion object {
        const val PROFILE = "/members/api/v1.0/exercisers/%s/profile"
        const val PHOTO_UPLOAD_STATS = "/members/api/v1.0/exercisers/%s/photo-upload-stats"
    }
}
