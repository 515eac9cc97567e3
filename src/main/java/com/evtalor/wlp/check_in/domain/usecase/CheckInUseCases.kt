package com.evtalor.wlp.check_in.domain.usecase

import com.evtalor.wlp.check_in.data.local.LastCheckInRepository
import com.evtalor.wlp.check_in.data.model.CheckInResult
import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature
import com.evtalor.wlp.check_in.data.network.CheckInApi
import com.evtalor.wlp.check_in.data.network.CheckInRequest
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.core.util.ISystemUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException

/** The check-in service refused the code; [reason] is the service's error code. */
class CheckInRefusedException(val reason: String) : Exception(reason)

/** Checks the member in at the club whose code was scanned. */
class CheckInUseCase @Inject constructor(
    private val api: CheckInApi,
    private val userId: () -> String?,
    private val objectMapper: ObjectMapper,
) {
    suspend operator fun invoke(code: String): CheckInResult = try {
        api.checkIn(userId(), CheckInRequest(code))
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()?.string().orEmpty()
        throw CheckInRefusedException(runCatching { objectMapper.readTree(body).path("error").asText() }.getOrDefault(""))
    }
}

/** Keeps a confirmed check-in as the member's latest. */
class UpdateLatestCheckInUseCase @Inject constructor(private val repository: LastCheckInRepository) {
    operator fun invoke(checkIn: CheckInResult) {
        repository.lastCheckIn = checkIn
    }
}

/** The member's latest check-in; there is one once the member checked in on this screen. */
class GetLatestCheckInUseCase @Inject constructor(private val repository: LastCheckInRepository) {
    operator fun invoke(): CheckInResult = checkNotNull(repository.lastCheckIn) { "no check-in yet" }
}

/** Whether the ticket of the latest check-in has expired, so that it is to be closed. */
class CheckInTicketExpirationUseCase @Inject constructor(
    private val feature: WlpCheckInFeature,
    private val systemUtils: ISystemUtils,
    private val getLatestCheckInUseCase: GetLatestCheckInUseCase,
) {
    operator fun invoke(): Boolean =
        systemUtils.currentTime() - getLatestCheckInUseCase().timestamp >= TimeUnit.MINUTES.toMillis(feature.ticketValidityMinutes)
}

/** Notes a club visit, so that the member can be asked later how it was. */
class RegisterCheckInFeedbackEventUseCase @Inject constructor(private val analytics: AnalyticsTracker) {
    operator fun invoke() = analytics.trackFunnelEvent("Check_In_Feedback_Event")
}

class TrackAnalyticsScreenUseCase @Inject constructor(private val analytics: AnalyticsTracker) {
    operator fun invoke(screenName: String) = analytics.trackScreen(screenName)
}
