/*
 * Robolectric tests of what the locations screen loads into its WebView. With a location fix it
 * loads a URL carrying latitude and longitude. With no fix, after 15 seconds of looper time, it
 * loads the member's stored zip code instead. It also loads the zip code at once when location
 * settings cannot be met or the permission is refused. The tests drive the screen's timers by
 * advancing the main looper's clock, and they change the shared StandInLocation fields, which the
 * @After method puts back. Other tests cover the "Android" JavaScript bridge and which source of
 * screen arguments wins.
 */
package com.tortevo.mobile.qlt_locations

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.StandInLocation
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.QLTCustomInfo
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.permissions.PermissionsManager
import com.tortevo.mobile.login.presenter.FeatureArguments
import com.tortevo.mobile.qlt_locations.usecase.GetQltLocationsArgsUseCaseImpl
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QltLocationsActivityTest {

    /**
     * JUnit builds a new instance for each test, so this captures the fix list in place before the
     * test changes it, for restoreFixes to put back.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val fixes = StandInLocation.fixes

    @Before
    fun memberWithZipCode() {
        // The zip code "10115" set here is what every fallback test expects to find in the URL as
        // "zip=10115".
        TortevoApplication.getComponent().credentialsPreference()
            .set(UserCredentials(uuid = "member-1", qltCustomInfo = QLTCustomInfo(zipCode = "10115")))
    }

    @After
    fun restoreFixes() {
        // StandInLocation is shared between tests, so a changed fix list or settings flag would
        // otherwise carry over into the next test.
        StandInLocation.fixes = fixes
        StandInLocation.settingsSatisfiable = true
    }

    /**
     * The "yoga" training filter is what surfaces as "&training=yoga" at the end of the loaded
     * URL.
     */
    private fun open(): ActivityScenario<QltLocationsActivity> =
        ActivityScenario.launch(QltLocationsActivity.createIntent(app, "qltLocations", QltLocationsArgs(trainingFilter = "yoga")))

    private fun ActivityScenario<QltLocationsActivity>.page(): WebView {
        var webView: WebView? = null
        // Searches the view tree below the content root and takes the first WebView found; the !!
        // on the next line fails the test if the screen has none.
        onActivity { webView = it.findViewById<android.view.View>(android.R.id.content).findWebView() }
        return webView!!
    }

    /**
     * Depth first: a WebView returns itself, a ViewGroup returns the first child subtree that
     * yields one, and any other view gives null.
     */
    private fun android.view.View.findWebView(): WebView? = this as? WebView
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    /**
     * Stays null until the screen calls loadUrl, so null means nothing has loaded yet.
     */
    private fun loaded(page: WebView): String? = shadowOf(page).lastLoadedUrl

    @Test
    fun aFixLoadsThePageAtTheMembersLocationAndThePageTalksThroughTheBridge() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        StandInLocation.fixes = listOf(StandInLocation.fix(48.137, 11.575))
        val scenario = open()
        val page = scenario.page()
        // Right after launch nothing has loaded, because the URL waits for the fix, which is only
        // delivered when the looper runs.
        assertEquals(null, loaded(page))

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val url = loaded(page)!!
        // A fix at 48.137, 11.575 puts both values into the query in that order, ahead of the
        // version parameter and the training filter.
        assertTrue(url, url.startsWith("http://localhost:8089/qlt-locations?lat=48.137&lng=11.575&version="))
        assertTrue(url, url.endsWith("&training=yoga"))

        // The fragment registers its bridge under the name "Android", the name the page's scripts
        // call it by.
        val bridge = shadowOf(page).getJavascriptInterface("Android") as QltLocationsFragment.JavaScriptInterface
        bridge.setScreenTitle("Partner gyms")
        bridge.requestCurrentLocation()
        ShadowLooper.idleMainLooper()
        scenario.onActivity { assertEquals("Partner gyms", it.title) }
        // A location request is answered by evaluating goToLocation with the fix formatted as
        // "lat, lng".
        assertEquals("goToLocation('48.137, 11.575')", shadowOf(page).lastEvaluatedJavascript)
    }

    @Test
    fun withoutAFixThePageLoadsWithTheZipCodeAfter15Seconds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        StandInLocation.fixes = emptyList()
        val page = open().page()

        // At 14 seconds the fallback has not fired; one more second reaches 15, and then the
        // zip-code URL loads.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS)
        assertEquals(null, loaded(page))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(loaded(page)!!.contains("?zip=10115&version="))
    }

    @Test
    fun aPauseBeforeTheFixWaitsForItAgainOnResume() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        StandInLocation.fixes = listOf(StandInLocation.fix(48.137, 11.575))
        val scenario = open()
        val page = scenario.page()
        // Dropping to STARTED pauses the screen. The 20 seconds that follow pass the 15-second
        // fallback, yet nothing loads, so the wait stops while paused.
        scenario.moveToState(Lifecycle.State.STARTED)
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        assertEquals(null, loaded(page))

        scenario.moveToState(Lifecycle.State.RESUMED)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(loaded(page)!!.contains("?lat=48.137&lng=11.575&version="))
    }

    @Test
    fun locationSettingsThatCannotBeMetLoadThePageWithTheZipCodeAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        StandInLocation.settingsSatisfiable = false
        val page = open().page()
        // Only the pending tasks are run, with no clock advance, so the zip-code URL must load
        // without waiting for the 15-second fallback.
        ShadowLooper.idleMainLooper()
        assertTrue(loaded(page)!!.contains("?zip=10115&version="))
    }

    @Test
    fun aRefusedLocationLoadsThePageWithTheZipCodeAtOnce() {
        // No permission is granted in this test; the refusal is fed straight to the fragment under
        // the permissions manager's request code.
        val scenario = open()
        scenario.onActivity { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag(QltLocationsFragment.FRAGMENT_TAG)!!
            @Suppress("DEPRECATION")
            fragment.onRequestPermissionsResult(PermissionsManager.REQUEST_CODE, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        // The assertion runs with no looper idle, so the zip-code load follows directly from the
        // refusal.
        assertTrue(loaded(scenario.page())!!.contains("?zip=10115&version="))
    }

    @Test
    fun argumentsHandedOnBySignInComeBeforeTheScreensOwn() {
        val intent = QltLocationsActivity.createIntent(app, "qltLocations", QltLocationsArgs(trainingFilter = "yoga"))
        // A lambda, so that each call runs the use case again and reads the intent's extras as
        // they are at that moment.
        val args = { GetQltLocationsArgsUseCaseImpl(intent) { TortevoApplication.getComponent().objectMapper() }() }
        assertEquals("yoga", args()?.trainingFilter)

        // Once sign-in's FeatureArguments carry JSON for this screen, its "pilates" filter
        // replaces the "yoga" passed to createIntent.
        intent.putExtra("EXTRA_FEATURE_ARGUMENTS", FeatureArguments(qltLocationsArgs = """{"trainingFilter":"pilates"}"""))
        assertEquals("pilates", args()?.trainingFilter)
    }
}
