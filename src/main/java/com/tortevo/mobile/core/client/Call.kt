package com.tortevo.mobile.core.client

import com.tortevo.mobile.core.model.UserCredentials
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One request to the server, built step by step: the url, its query parameters, the headers and
 * the body, then sent with one of the execute calls, which wait for the answer.
 */
class Call(private val client: OkHttpClient) {
    private val request = Request.Builder()
    private var url: String? = null
    private val params = mutableListOf<Pair<String, String>>()
    private var body: RequestBody? = null

    fun acceptJson() = apply { request.header("Accept", JSON) }

    /** Authorises the call as the signed-in member; without credentials it goes unauthorised. */
    fun credentials(credentials: UserCredentials?) = apply {
        credentials?.accessToken?.let { request.header("Authorization", "Bearer $it") }
    }

    fun url(url: String) = apply { this.url = url }

    /** A query parameter, added to the url. */
    fun param(name: String, value: String) = apply { params += name to value }

    fun jsonBody(json: String) = apply { body = json.toRequestBody(JSON.toMediaType()) }

    fun body(body: RequestBody) = apply { this.body = body }

    fun executeGet() = execute("GET", null)

    fun executePost() = execute("POST", body ?: ByteArray(0).toRequestBody())

    fun executePut() = execute("PUT", body ?: ByteArray(0).toRequestBody())

    fun executeDelete() = execute("DELETE", body)

    private fun execute(method: String, body: RequestBody?): Response {
        val httpUrl = requireNotNull(url) { "no url" }.toHttpUrl().newBuilder()
            .apply { params.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        return client.newCall(request.url(httpUrl).method(method, body).build()).execute().use {
            Response(it.code, it.body?.string().orEmpty())
        }
    }

    /** The server's answer: its status [code] and its [body] as text. */
    class Response(val code: Int, val body: String) {
        val isSuccess: Boolean
            get() = code in 200..299

        /** Throws an IOException for an answer other than a success, else gives the answer. */
        fun verify(): Response {
            if (!isSuccess) throw IOException("HTTP $code: $body")
            return this
        }
    }

    private companion object {
        const val JSON = "application/json"
    }
}
