package com.evtalor.gameday.data.network

import com.evtalor.gameday.domain.model.MachineChallenge
import com.evtalor.gameday.feature.GamedayFeature
import com.evtalor.gameday.widget.mvi.GamedayStore
import retrofit2.http.GET
import retrofit2.http.Path

/** The gameday service of the mobile API. */
interface GamedayApi {
    @GET("gameday/api/v1/exercisers/{userId}/challenges")
    suspend fun getChallenges(@Path("userId") userId: String?): GamedayDto
}

/** The member's gameday: the running challenges, the gameday's pages and how the member takes part. */
data class GamedayDto(
    val challenges: List<MachineChallenge> = emptyList(),
    val feature: GamedayFeature? = null,
    val isPublicProfile: Boolean = false,
    val gender: GamedayStore.Gender? = null,
)
