package com.tortevo.stub

/**
 * The partner locations page. It names itself through the app's JavaScript bridge, asks it
 * for the member's location and shows where the app says the member is.
 */
fun StubServer.qltLocationsRoutes() {
    route("GET", "/qlt-locations") { req ->
        StubResponse(200, """<html><body><h1>Partner locations</h1><p id="at">${req.query["lat"]?.let { "$it, ${req.query["lng"]}" } ?: req.query["zip"].orEmpty()}</p>
            <script>function goToLocation(at) { document.getElementById('at').textContent = at; }
            Android.setScreenTitle('Partner locations'); Android.requestCurrentLocation();</script></body></html>""", "text/html")
    }
}
