package com.tortevo.mobile.analysis.client

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.tortevo.mobile.analysis.client.dto.AnalysisSummaryDetails
import com.tortevo.mobile.analysis.client.dto.AssistantAdviceDTO
import com.tortevo.mobile.analysis.muscle_imbalance.model.AnalysisMuscleImbalance
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

/** Client of the body analysis endpoints of the signed-in member. */
class AnalysisClient @Inject constructor(
    private val credentialsProvider: Provider<UserCredentials>,
    private val objectMapper: ObjectMapper,
    private val httpClient: OkHttpClient,
) {
    /** The latest balance of each measured muscle pair. */
    fun getMuscleImbalances(): List<AnalysisMuscleImbalance> = objectMapper.readValue(get(PATH_MUSCLE_IMBALANCES))

    /**
     * The summary of the period from [rangeStart] to [rangeEnd] (ISO dates), sampled by day or by
     * month, with the strength of the exercise [exerciseCode] when one is given.
     */
    fun getSummary(rangeStart: String, rangeEnd: String, byDay: Boolean, exerciseCode: String?): AnalysisSummaryDetails {
        val params = listOfNotNull("rangeStart" to rangeStart, "rangeEnd" to rangeEnd,
            "interval" to if (byDay) "DAY" else "MONTH", exerciseCode?.let { "exercise" to it })
        return objectMapper.readValue(get(PATH_SUMMARY, *params.toTypedArray()))
    }

    /** The assistant's advice on the analysis page [page] (an OverviewPageType name), if it has any. */
    fun getAssistantAdvice(page: String): AssistantAdviceDTO? =
        objectMapper.readValue(get(PATH_ASSISTANT, "page" to page))

    private fun get(path: String, vararg params: Pair<String, String>): String {
        val credentials = credentialsProvider.get()
        return Call(httpClient).acceptJson().credentials(credentials)
            .url(TortevoUrl.withPathParameters(path, credentials.uuid.orEmpty()))
            .apply { params.forEach { (name, value) -> param(name, value) } }
            .executeGet().verify().body
    }

    private companion object {
        const val PATH_SUMMARY = "/analysis/api/v1.0/exercisers/%s/summary"
        const val PATH_ASSISTANT = "/analysis/api/v1.0/exercisers/%s/assistant"
        const val PATH_MUSCLE_IMBALANCES = "/analysis/api/v1.0/exercisers/%s/muscle-imbalances"
    }
}
