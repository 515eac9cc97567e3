/*
 * Stand-in for the app's backend (the club, workouts and member REST APIs), which cannot be had
 * here: a small HTTP server on this machine that answers the calls the app's clients make and
 * keeps what is posted in memory, seeded from the JSON files in stubs/server/seed.
 * The app finds it through the `server_url_base` setting (src/main/res/values/app.xml).
 */
package com.tortevo.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tortevo.mobile.core.TortevoUrl
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder

class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The groups that the route's pattern captured from the path. */
    val params: List<String>,
    /** The body as sent, for the calls that post binary data. */
    val bytes: ByteArray,
) {
    fun json(): JsonNode = StubServer.mapper.readTree(body.ifEmpty { "null" })
}

class StubResponse(
    val status: Int,
    val body: String = "",
    val contentType: String = "application/json",
    val bytes: ByteArray = body.toByteArray(),
)

class StubServer private constructor(val port: Int) {

    private class Route(val method: String, val pattern: Regex, val handler: (StubRequest) -> StubResponse)

    private val routes = mutableListOf<Route>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** What the server keeps: one JSON document per seed file, changed by the calls that post. */
    val data = mutableMapOf<String, JsonNode>()

    /** Every request that reached the server, as "METHOD /path?query". */
    val requests = mutableListOf<String>()

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        reset()
    }

    /** Control calls, so that every test sandbox reaches the one server that holds the port. */
    private fun controlRoutes() {
        route("POST", "/__stub/reset") { reset(); StubResponse(204) }
        route("GET", "/__stub/requests") { json(requests) }
        route("GET", "/__stub/data/(\\w+)") { json(data[it.params[0]]) }
    }

    fun route(method: String, pattern: String, handler: (StubRequest) -> StubResponse) {
        routes += Route(method, Regex(pattern), handler)
    }

    /** Back to the seed data, with the routes of every backend installed. */
    @Synchronized
    fun reset() {
        data.clear()
        requests.clear()
        File(SEED_DIR).listFiles { f -> f.name.endsWith(".json") }?.forEach {
            data[it.name.removeSuffix(".json")] = mapper.readTree(it)
        }
        routes.clear()
        controlRoutes()
        ROUTES.forEach { install -> install(this) }
    }

    fun seed(name: String): ObjectNode = data.getOrPut(name) { mapper.createObjectNode() } as ObjectNode

    private fun serve(exchange: HttpExchange) {
        val response = try {
            handle(exchange)
        } catch (e: Exception) {
            StubResponse(500, mapper.writeValueAsString(mapOf("error" to e.toString())))
        }
        val bytes = response.bytes
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    @Synchronized
    private fun handle(exchange: HttpExchange): StubResponse {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val rawQuery = exchange.requestURI.rawQuery
        requests += "$method $path" + (rawQuery?.let { "?$it" } ?: "")
        val query = rawQuery?.split("&")?.filter { it.isNotEmpty() }?.associate {
            val (key, value) = (it.split("=", limit = 2) + "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        } ?: emptyMap()
        val bytes = exchange.requestBody.readBytes()
        val body = bytes.decodeToString()
        val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }
        for (route in routes) {
            if (route.method != method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            return route.handler(StubRequest(method, path, query, headers, body, match.groupValues.drop(1), bytes))
        }
        return StubResponse(404, mapper.writeValueAsString(mapOf("error" to "no route for $method $path")))
    }

    companion object {
        const val DEFAULT_PORT = 8089
        const val SEED_DIR = "stubs/server/seed"
        val mapper = ObjectMapper()

        /** The route sets of the backends; each installs its calls on the server. */
        private val ROUTES: List<StubServer.() -> Unit> = listOf(
            StubServer::workoutsRoutes,
            StubServer::membersRoutes,
            StubServer::webPagesRoutes,
            StubServer::activityRoutes,
            StubServer::analysisRoutes,
            StubServer::gamedayRoutes,
            StubServer::checkInRoutes,
            StubServer::qltLocationsRoutes,
            StubServer::groupXRoutes,
            StubServer::profileRoutes,
        )

        private var shared: StubServer? = null

        /** This process's server port, seen by all of its test sandboxes. */
        private const val PORT_PROPERTY = "stub.server.port"

        private val port: Int
            get() = System.getProperty(PORT_PROPERTY)?.toInt() ?: DEFAULT_PORT

        /**
         * Starts the server on this machine, or, when another test sandbox of this process started
         * it, resets that one to its seed data. When another process holds the default port (tests
         * run side by side), this process's server takes a free port and the app is pointed there.
         */
        @JvmStatic
        @Synchronized
        fun start() {
            val server = shared
            if (server != null) {
                server.reset()
            } else if (System.getProperty(PORT_PROPERTY) != null) {
                control(port, "POST", "/__stub/reset")
            } else {
                val started = try {
                    StubServer(DEFAULT_PORT)
                } catch (e: BindException) {
                    StubServer(0)
                }
                shared = started
                System.setProperty(PORT_PROPERTY, started.server.address.port.toString())
            }
            if (port != DEFAULT_PORT) TortevoUrl.base = "http://localhost:$port"
        }

        /** The requests that reached the server since its last reset, as "METHOD /path?query". */
        fun requests(): List<String> =
            mapper.readValue(control(port, "GET", "/__stub/requests"), Array<String>::class.java).toList()

        /** What the server keeps under a seed name, after the calls that changed it. */
        fun data(name: String): JsonNode = mapper.readTree(control(port, "GET", "/__stub/data/$name"))

        private fun control(port: Int, method: String, path: String): String {
            val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
            connection.requestMethod = method
            return connection.inputStream.use { it.readBytes().decodeToString() }
        }

        fun json(value: Any?, status: Int = 200) = StubResponse(status, mapper.writeValueAsString(value))
    }
}
