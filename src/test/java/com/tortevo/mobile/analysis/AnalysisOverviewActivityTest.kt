/*
 * Opens the bio age overview for a male profile against the stub server and reads it through the
 * screen's data binding. It waits for the update time, checks the age, the date line, which parts
 * are visible and the male figure, then taps info, share and the update time. Each tap is checked
 * through the fragment manager or the started activity it leaves behind.
 */
package com.tortevo.mobile.analysis

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.analysis.databinding.ViewAnalysisOverviewBinding
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.overview.AnalysisOverviewActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.ui.fragment.GenericInfoScreenFragment
import com.tortevo.mobile.waitFor
import com.tortevo.stub.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalysisOverviewActivityTest {

    @Test
    fun showsTheBioAgeAndItsButtonsReachTheInfoTheSharingAndTheHistory() {
        StubServer.start()
        // The stored gender is set before launch because it decides which figure is drawn, as
        // checked below.
        TortevoApplication.getComponent().userProfilePreference().set(UserProfile(gender = "MALE"))
        val activity = Robolectric.buildActivity(AnalysisOverviewActivity::class.java,
            AnalysisOverviewActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // The first child of the content frame is the root of the inflated layout, and getBinding
        // returns the binding attached to that view.
        val binding = DataBindingUtil.getBinding<ViewAnalysisOverviewBinding>(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })!!
        // An empty update time means loading has not ended yet, so the wait lasts until it is
        // filled.
        waitFor { binding.bioAgeUpdateTime.text.toString().ifEmpty { null } }

        assertEquals("39", binding.bioAgeContainer.bioAge)
        // The expected date is today's, in US month-name form, so the stub's bio age update is
        // expected to carry the current day.
        assertEquals("Last update: ${SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date())}", binding.bioAgeUpdateTime.text.toString())
        // Once loading has ended, all the content and both buttons are visible and the progress
        // view is gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(binding.bioAgeContainer, binding.totalBioAgeUpdateTimeGroup, binding.shareButton, binding.infoButton, binding.progress).map { it.visibility })
        assertEquals(R.drawable.img_person_male, shadowOf(binding.personModel.drawable).createdFromResId)
        assertTrue(binding.assistant.root.visibility == View.VISIBLE)

        binding.infoButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("GenericInfoScreenFragment") is GenericInfoScreenFragment)

        binding.shareButton.performClick()
        // The share tap starts a chooser, and the actual share intent, with its text, is the
        // chooser's EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("My bio age is 39 years.", share.getStringExtra(Intent.EXTRA_TEXT))

        // The update time line doubles as the link to the history of the total bio age.
        binding.bioAgeUpdateTime.performClick()
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(AnalysisDetailsActivity::class.java.name, history.component?.className)
        assertEquals(AgeType.TOTAL_BIO_AGE, history.getParcelableExtra<AnalysisDetailsArgument>(AnalysisDetailsActivity.EXTRA_ARGUMENT)?.ageType)
    }
}
