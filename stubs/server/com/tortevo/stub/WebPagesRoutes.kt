/*
 * The web pages of the stand-in server that the app shows in its web views: the workouts page and
 * the personal-training page, each a plain HTML page with its title.
 */
package com.tortevo.stub

fun StubServer.webPagesRoutes() {
    val titles = mapOf("matrix-workouts" to "Workouts", "personal-training" to "Personal training")
    route("GET", "/(matrix-workouts|personal-training)") { req ->
        val title = titles.getValue(req.params[0])
        StubResponse(200, "<html><head><title>$title</title></head><body><h1>$title</h1></body></html>", "text/html")
    }
}
