package com.tortevo.mobile.activity.client

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

/** A member's place in the ranking of their gym, by the activity points they collected. */
data class GymRankingEntryDTO(
    val uuid: String,
    val rank: Int,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val points: Int,
    val incognito: Boolean = false,
)

/** A level of activity, reached with points between [minPoints] and [maxPoints]. */
data class ActivityLevelDTO(
    val title: String,
    val description: String,
    val minPoints: Int,
    val maxPoints: Int,
    val recommended: Boolean = false,
)

/** The activity levels, with the points of the member they were asked for. */
data class ActivityLevelsDTO(val points: Int, val levels: List<ActivityLevelDTO>)

/** Client of the activity endpoints: the gym ranking and the activity levels of a member. */
class ActivityClient @Inject constructor(
    private val credentialsProvider: Provider<UserCredentials>,
    private val objectMapper: ObjectMapper,
    private val httpClient: OkHttpClient,
) {
    fun getGymRanking(): List<GymRankingEntryDTO> =
        objectMapper.readValue(get(TortevoUrl.withPathParameters(PATH_GYM_RANKING, uuid())))

    /** The levels, with the points of the member [memberUuid]. */
    fun getActivityLevels(memberUuid: String): ActivityLevelsDTO =
        objectMapper.readValue(get(TortevoUrl.withPathParameters(PATH_LEVELS, memberUuid)))

    fun uuid(): String = credentialsProvider.get().uuid.orEmpty()

    private fun get(url: String) = Call(httpClient).acceptJson().credentials(credentialsProvider.get())
        .url(url).executeGet().verify().body

    private companion object {
        const val PATH_GYM_RANKING = "/activity/api/v1.0/exercisers/%s/gym-ranking"
        const val PATH_LEVELS = "/activity/api/v1.0/exercisers/%s/levels"
    }
}
