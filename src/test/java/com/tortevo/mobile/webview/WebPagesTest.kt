/*
 * Robolectric tests of two WebView screens: the URL each loads, the cache mode of the workouts
 * page, and how each one closes. Each activity is driven through setup, and the page is then found
 * by a depth-first search of the window's decor view.
 */
package com.tortevo.mobile.webview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.model.features.configs.FeatureIntentHelper
import com.tortevo.mobile.matrix_workouts.MatrixWorkoutsWebViewActivity
import com.tortevo.mobile.personal_training.PersonalTrainingWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * setup() takes the activity through create, start and resume, so the page has already been
     * asked to load when this returns.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Returns the first WebView in a depth-first walk of the tree, or null when there is none.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theWorkoutsPageLoadsTheFeaturesUrlUncachedAndCloses() {
        val activity = open(MatrixWorkoutsWebViewActivity::class.java,
            MatrixWorkoutsWebViewActivity.createIntent(ApplicationProvider.getApplicationContext()))
        val page = webView(activity.window.decorView)!!

        assertEquals("http://localhost:8089/matrix-workouts", shadowOf(page).lastLoadedUrl)
        // LOAD_NO_CACHE makes the WebView fetch the page from the network rather than from its
        // cache.
        assertEquals(WebSettings.LOAD_NO_CACHE, page.settings.cacheMode)

        // Selecting the home (up) item is enough to finish the screen.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePersonalTrainingFeatureWithoutUrlLoadsTheAppsPageAndSlidesDownOnClose() {
        // Wraps the intent with the "personalTraining" feature. This feature supplies no URL here,
        // so the screen falls back to the app's personal_training_url string.
        val intent = FeatureIntentHelper.createFeatureIntentFrom(
            PersonalTrainingWebViewActivity.createIntent(ApplicationProvider.getApplicationContext()), "personalTraining")
        val activity = open(PersonalTrainingWebViewActivity::class.java, intent)

        assertEquals(activity.getString(com.tortevo.mobile.base.R.string.personal_training_url),
            shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
        assertEquals("", activity.title)

        activity.finish()
        // Finishing sets slide_to_bottom as the pending exit transition, so the screen slides down
        // as it closes.
        assertEquals(com.tortevo.mobile.R.anim.slide_to_bottom, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }
}
