/*
 * Launches OnboardingActivity with a list of phases and checks that it walks them in order, using
 * the activity title to tell which phase is showing. After the last phase it finishes with
 * RESULT_OK. Consent choices must be written to the stub server's member record. Credentials
 * pointing at a member the stub does not know make the consent request fail, which must keep the
 * user on the page behind an error dialog.
 */
package com.tortevo.mobile.onboarding

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.onboarding.screen.OnboardingActivity
import com.tortevo.mobile.onboarding.screen.OnboardingArgs
import com.tortevo.mobile.onboarding.screen.OnboardingPhase
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Before
    fun startServer() = StubServer.start()

    /**
     * canSkipPhotoUpload is fixed to true; only the phase list varies between tests.
     */
    private fun start(vararg phases: OnboardingPhase): OnboardingActivity = Robolectric.buildActivity(
        OnboardingActivity::class.java,
        OnboardingActivity.createIntent(ApplicationProvider.getApplicationContext(), OnboardingArgs(phases.toList(), canSkipPhotoUpload = true)),
    ).setup().get()

    private fun OnboardingActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun movesToTheNextPhaseWhenOneIsDoneAndFinishesAfterTheLast() {
        // Two phases, so finishing the first must move on rather than close.
        val activity = start(OnboardingPhase.EmailConsent, OnboardingPhase.EmailVerification)
        assertEquals("Email notifications", activity.title)

        activity.click(R.id.skip_btn)
        // The verification page's views exist only after the switch, so the test waits for
        // main_button before checking the new title.
        waitFor { activity.findViewById<View>(R.id.main_button) != null }
        assertEquals("Email confirmation", activity.title)

        activity.click(R.id.secondary_button)
        assertTrue(activity.isFinishing)
        // Finishing after the last phase reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun consentIsKeptOnTheServer() {
        start(OnboardingPhase.EmailConsent).click(R.id.continue_btn)
        // Continue stores true as the newsletter consent.
        waitFor { StubServer.data("members").path("member-1").path("emailSettings").path("newsletterConsent").asBoolean() }

        start(OnboardingPhase.EmailConsent).click(R.id.skip_btn)
        // The isBoolean check tells an explicitly stored false apart from a missing node, which
        // would also read as false.
        waitFor { StubServer.data("members").path("member-1").path("emailSettings").path("newsletterConsent").let { it.isBoolean && !it.asBoolean() } }
    }

    @Test
    fun aRefusedConsentShowsTheErrorAndStaysOnThePage() {
        // Points the stored credentials at a member the stub server does not have, so the consent
        // request is refused.
        TortevoApplication.getComponent().credentialsPreference().set(UserCredentials(uuid = "unknown-member"))
        val activity = start(OnboardingPhase.EmailConsent, OnboardingPhase.EmailVerification)

        activity.click(R.id.continue_btn)
        waitFor { shownDialogMessage() == activity.getString(com.tortevo.mobile.base.R.string.networking_error_message) }
        assertEquals("Email notifications", activity.title)
        assertFalse(activity.isFinishing)
    }
}
