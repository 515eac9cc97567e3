/*
 * Drives the metabolic analysis screen against the stub server in Robolectric. It checks the
 * loaded metabolic age, the three measurement rows and the hidden share item, then follows each
 * tap target in turn: the info menu item to a fragment, and the history button, the age text and
 * the assistant message to started activities. Later steps read the same activity, so they rely on
 * the data having loaded first.
 */
package com.tortevo.mobile.analysis

import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.metabolic.AnalysisMetabolicActivity
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.overview.AnalysisOverviewActivity
import com.tortevo.mobile.core.ui.fragment.GenericInfoScreenFragment
import com.tortevo.mobile.waitFor
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalysisMetabolicActivityTest {

    @Test
    fun showsTheMetabolismAndLeadsToItsInfoHistoryAgeGraphAndTheAssistantsScreen() {
        StubServer.start()
        val activity = Robolectric.buildActivity(AnalysisMetabolicActivity::class.java,
            AnalysisMetabolicActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val age = activity.findViewById<TextView>(R.id.metabolic_age)
        // ifEmpty turns blank text into null, so waitFor keeps polling until the age has been
        // bound from the server's answer, and only then are the assertions below run.
        waitFor { age.text.toString().ifEmpty { null } }
        val measurements = activity.findViewById<LinearLayout>(R.id.measurements)

        assertEquals("41 years", age.text.toString())
        assertEquals(listOf("Weight: 80.4 kg", "Body mass index: 24.8", "Body fat: 21.5 %"),
            (0 until measurements.childCount).map { (measurements.getChildAt(it) as TextView).text.toString() })
        // On this screen the share menu item exists but stays hidden.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.menu_share).isVisible)

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_info))
        // Runs the queued main-thread work so the fragment transaction started by the menu tap is
        // committed before the fragment is looked up by its tag.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("GenericInfoScreenFragment") is GenericInfoScreenFragment)

        // A lambda rather than a value, because Robolectric's nextStartedActivity removes the
        // intent it returns. Each call therefore reads the activity started by the latest click,
        // and it must be called once after every click.
        val argument = { shadowOf(activity).nextStartedActivity.getParcelableExtra<AnalysisDetailsArgument>(AnalysisDetailsActivity.EXTRA_ARGUMENT)!! }
        activity.findViewById<TextView>(R.id.history_button).performClick()
        assertEquals(MetabolicType.ALL, argument().metabolicType)
        // The age text itself is a tap target and leads to the history of the metabolic age, not
        // to the whole metabolism.
        age.performClick()
        assertEquals(AgeType.METABOLIC_AGE, argument().ageType)
        activity.findViewById<TextView>(R.id.assistant_message).performClick()
        // The assistant message leaves the history screen and opens the overview activity.
        assertEquals(AnalysisOverviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
