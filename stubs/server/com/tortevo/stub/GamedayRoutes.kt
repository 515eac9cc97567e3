package com.tortevo.stub

/** The gameday service, per member as seeded in gameday.json. */
fun StubServer.gamedayRoutes() {
    route("GET", "/gameday/api/v1/exercisers/([\\w-]+)/challenges") { req ->
        data["gameday"]?.get(req.params[0])?.let { StubServer.json(it) }
            ?: StubServer.json(mapOf("error" to "no gameday for ${req.params[0]}"), 404)
    }
}
