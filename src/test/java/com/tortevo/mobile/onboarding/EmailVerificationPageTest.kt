/*
 * Drives the email verification page both inside the onboarding flow and as a standalone activity,
 * with a stub server that answers its requests. The count of verification emails sent is read back
 * from the stub's stored member record. Helpers read and click views by id, and waitFor drains the
 * main looper until the server calls finish. The tests cover sending the email and moving from the
 * request page to the confirm page, closing through the secondary button in other flows, launching
 * the mail app and a support email, and a network loss that leaves both the page and the server
 * unchanged.
 */
package com.tortevo.mobile.onboarding

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationActivity
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageType
import com.tortevo.mobile.onboarding.email_verification.Flow
import com.tortevo.mobile.onboarding.screen.OnboardingActivity
import com.tortevo.mobile.onboarding.screen.OnboardingArgs
import com.tortevo.mobile.onboarding.screen.OnboardingPhase
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailVerificationPageTest {

    /**
     * Every test relies on the stub server to answer the page's requests and to hold member-1's
     * record.
     */
    @Before
    fun startServer() = StubServer.start()

    private fun <A : Activity> A.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun <A : Activity> A.click(id: Int) = findViewById<TextView>(id).performClick()

    /**
     * Launches the page on its own, outside onboarding. pageType chooses the request or confirm
     * page, and flow chooses the context that sets texts and button behaviour.
     */
    private fun startOutsideOnboarding(pageType: EmailVerificationPageType, flow: Flow) = Robolectric.buildActivity(
        EmailVerificationActivity::class.java,
        EmailVerificationActivity.createIntent(ApplicationProvider.getApplicationContext(), EmailVerificationPageArgs(pageType, flow)),
    ).setup().get()

    /**
     * Reads the send counter from the stub's member record. An untouched counter is expected to
     * read as 0.
     */
    private fun verificationEmailsSent() = StubServer.data("members").path("member-1").path("verificationEmailsSent").asInt()

    @Test
    fun theRequestPageSendsTheEmailAndTheConfirmPageEndsThePhase() {
        // Onboarding with the EmailVerification phase as its only phase, so ending this page ends
        // the whole activity.
        val activity = Robolectric.buildActivity(
            OnboardingActivity::class.java,
            OnboardingActivity.createIntent(ApplicationProvider.getApplicationContext(), OnboardingArgs(listOf(OnboardingPhase.EmailVerification), true)),
        ).setup().get()
        assertEquals("Confirm your email address", activity.text(R.id.header_title))
        // The description shows the member's address only once it has loaded, so the test waits
        // for it.
        waitFor { activity.text(R.id.header_description).contains("alex.morgan@example.com") }

        activity.click(R.id.main_button)
        waitFor { activity.text(R.id.header_title) == "Check your inbox" }
        // A single tap must send exactly one email.
        assertEquals(1, verificationEmailsSent())
        assertEquals(activity.getString(R.string.email_sent_click_link_inside_to_confirm_email_address), activity.text(R.id.header_description))

        // On the confirm page the secondary button ends the phase; since there is no later phase,
        // the activity finishes.
        activity.click(R.id.secondary_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun outsideTheOnboardingSkipAndDoneCloseTheVerification() {
        val reminder = startOutsideOnboarding(EmailVerificationPageType.Request, Flow.Reminder)
        // In the Reminder flow, the secondary button on the request page closes the page without
        // sending anything, as the zero count shows.
        reminder.click(R.id.secondary_button)
        assertTrue(reminder.isFinishing)
        assertEquals(0, verificationEmailsSent())

        val membership = startOutsideOnboarding(EmailVerificationPageType.Confirm, Flow.MembershipConfirmation)
        // The MembershipConfirmation flow uses its own description text.
        assertEquals(membership.getString(R.string.check_email_for_membership_confirmation), membership.text(R.id.header_description))
        membership.click(R.id.secondary_button)
        assertTrue(membership.isFinishing)
    }

    @Test
    fun theConfirmPageOpensTheMailAppAndTheSupportAddressStartsAnEmail() {
        val activity = startOutsideOnboarding(EmailVerificationPageType.Confirm, Flow.Reminder)
        activity.click(R.id.main_button)
        // The mail app is opened through a selector intent that carries the APP_EMAIL category.
        assertTrue(shadowOf(activity).nextStartedActivity.selector.hasCategory(Intent.CATEGORY_APP_EMAIL))

        val support = activity.findViewById<TextView>(R.id.support_caption)
        val text = support.text as Spanned
        // The support caption holds exactly one clickable span; calling its onClick stands in for
        // tapping the link.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(support)
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:support@example.com", email.dataString)
    }

    @Test
    fun withoutNetworkTheEmailIsNotSentAndThePageStays() {
        val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)
        // Clearing the active network info makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = startOutsideOnboarding(EmailVerificationPageType.Request, Flow.Reminder)

        activity.click(R.id.main_button)
        // The failure appears as a dialog. The title that follows stays on the request page, and
        // the server counter stays at 0.
        waitFor { shownDialogMessage() == activity.getString(com.tortevo.mobile.base.R.string.networking_error_message) }
        assertEquals("Confirm your email address", activity.text(R.id.header_title))
        assertEquals(0, verificationEmailsSent())
    }
}
