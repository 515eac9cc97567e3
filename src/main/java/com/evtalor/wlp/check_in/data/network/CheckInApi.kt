package com.evtalor.wlp.check_in.data.network

import com.evtalor.wlp.check_in.data.model.CheckInResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The check-in service of the mobile API: checks the member in at the club whose code was scanned. */
interface CheckInApi {
    @POST("check-in/api/v1/exercisers/{userId}/check-ins")
    suspend fun checkIn(@Path("userId") userId: String?, @Body request: CheckInRequest): CheckInResult
}

data class CheckInRequest(val code: String)
