/*
 * Starts the analysis home and intro screens from their own intents and checks that each has a
 * presenter once setup has run.
 */
package com.tortevo.mobile.analysis

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.analysis.home.AnalysisHomeActivity
import com.tortevo.mobile.analysis.intro_screen.AnalysisIntroScreenActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalysisHomeAndIntroScreensTest {

    /**
     * Builds the activity from the intent, runs it through create, start and resume, and returns
     * the instance.
     */
    private fun <T : Activity> start(type: Class<T>, intent: android.content.Intent) =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun theHomeAndIntroScreensGetTheirPresentersFromTheAppsWiring() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        assertNotNull(start(AnalysisHomeActivity::class.java, AnalysisHomeActivity.createIntent(context)).presenter)
        assertNotNull(start(AnalysisIntroScreenActivity::class.java, AnalysisIntroScreenActivity.createIntent(context)).presenter)
    }
}
