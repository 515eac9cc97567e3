/*
 * Exercises the partner app tour and the account-linking form against the stub server. The tour's
 * visible buttons depend on the member's state, loaded from the server. For member-1 it offers
 * linking an existing account, for member-2 it offers creating one, and once the account is linked
 * it offers opening the partner app. The form prefills the profile's email, links the account on
 * submit, refuses a wrong password with an error dialog and can send a password reset email. Some
 * buttons are found by their label through a walk over the whole window, hidden ones included, so
 * their visibility is asserted explicitly.
 */
package com.tortevo.mobile.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.egym.registration.EGymLinkingActivity
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.record_workout.egym_app_tour.EGymAppTourActivity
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
class PartnerAccountTest {

    @Before
    fun startServer() = StubServer.start()

    /**
     * The declared return type View makes a missing id fail right away.
     */
    private fun Activity.view(id: Int): View = findViewById(id)

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not visible.
     */
    private fun Activity.visible(id: Int) = view(id).visibility == View.VISIBLE

    /** The button that shows [text], hidden or not. */
    private fun Activity.button(text: Int): View =
        generateSequence(listOf(window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().single { (it as? TextView)?.text == getString(text) }

    /**
     * The tour is launched without extras; what it shows depends only on the stored credentials
     * and the server's answer.
     */
    private fun tour() = Robolectric.buildActivity(EGymAppTourActivity::class.java).setup().get()

    /**
     * canSkip travels in the intent and decides whether the form shows btn_skip, hidden by default
     * and shown when true.
     */
    private fun linking(canSkip: Boolean = false) = Robolectric.buildActivity(
        EGymLinkingActivity::class.java, EGymLinkingActivity.createIntent(ApplicationProvider.getApplicationContext(), canSkip),
    ).setup().get()

    /**
     * Fills both fields through the TextInputLayouts' edit texts, as typing would.
     */
    private fun EGymLinkingActivity.enter(email: String, password: String) {
        (view(R.id.email_container) as TextInputLayout).editText!!.setText(email)
        (view(R.id.password_container) as TextInputLayout).editText!!.setText(password)
    }

    @Test
    fun theTourOffersToLinkTheAccountThatExistsAndOpensTheForm() {
        val tour = tour()
        // The link button turns visible once the member's account state has loaded.
        waitFor { tour.button(R.string.link_partner_account).visibility == View.VISIBLE }
        // The tour pager has three pages.
        assertEquals(3, (tour.view(R.id.egym_app_tour_pager) as ViewPager).adapter!!.count)
        assertFalse(tour.visible(R.id.btn_already_have_account))
        // button() also finds hidden views, so "not shown" is checked through visibility.
        assertFalse(tour.button(R.string.open_partner_app).visibility == View.VISIBLE)

        tour.button(R.string.link_partner_account).performClick()
        // Linking opens the form activity.
        assertEquals(EGymLinkingActivity::class.java.name, shadowOf(tour).nextStartedActivity.component!!.className)
        tour.view(R.id.btn_create_new_egym_account).performClick()
        // Creating a new account opens the sign-up URL from resources as the intent's data.
        assertEquals(tour.getString(R.string.partner_sign_up_url), shadowOf(tour).nextStartedActivity.dataString)
    }

    @Test
    fun withoutAnAccountTheTourOffersToCreateOne() {
        // member-2 has no partner account on the stub, which flips the tour to offer creating one.
        TortevoApplication.getComponent().credentialsPreference().set(UserCredentials(uuid = "member-2"))
        val tour = tour()
        waitFor { tour.visible(R.id.btn_already_have_account) }
        assertFalse(tour.visible(R.id.btn_create_new_egym_account))

        // In this state the create button opens the sign-up URL, and "already have account" opens
        // the form.
        tour.button(R.string.create_partner_account).performClick()
        assertEquals(tour.getString(R.string.partner_sign_up_url), shadowOf(tour).nextStartedActivity.dataString)
        tour.view(R.id.btn_already_have_account).performClick()
        assertEquals(EGymLinkingActivity::class.java.name, shadowOf(tour).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFormLinksTheAccountOnTheServer() {
        // The stored profile email is what the form prefills.
        TortevoApplication.getComponent().userProfilePreference().set(UserProfile(email = "alex.morgan@example.com"))
        val form = linking()
        waitFor { form.visible(R.id.bt_forgot_password) }
        assertEquals("alex.morgan@example.com", (form.view(R.id.email_container) as TextInputLayout).editText!!.text.toString())
        // With canSkip false, neither set-password nor skip is shown.
        assertFalse(form.visible(R.id.bt_set_password))
        assertFalse(form.visible(R.id.btn_skip))

        form.enter("alex.morgan@example.com", "Secret123")
        form.view(R.id.egym_create_account_btn).performClick()
        // Linking runs in the background; the form finishes with RESULT_OK after the server
        // accepts it.
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The server stores the linked email under the member's record.
        assertEquals("alex.morgan@example.com", StubServer.data("members").path("member-1").path("partnerAccount").asText())

        // A new tour after linking shows the open-app button, which opens the store listing.
        val tour = tour()
        waitFor { tour.button(R.string.open_partner_app).visibility == View.VISIBLE }
        tour.button(R.string.open_partner_app).performClick()
        assertEquals("market://details?id=com.example.partner", shadowOf(tour).nextStartedActivity.dataString)
    }

    @Test
    fun aWrongPasswordIsRefusedAndForgotPasswordSendsTheEmail() {
        val form = linking(canSkip = true)
        // The stub refuses "wrong" as the password, so linking fails and the form stays open.
        form.enter("alex.morgan@example.com", "wrong")
        form.view(R.id.egym_create_account_btn).performClick()
        waitFor { shownDialogMessage() == form.getString(com.tortevo.mobile.base.R.string.networking_error_message) }
        assertFalse(form.isFinishing)

        form.view(R.id.bt_forgot_password).performClick()
        // The stub counts reset emails per partner account address.
        waitFor { StubServer.data("members").path("partnerAccounts").path("alex.morgan@example.com").path("passwordEmailsSent").asInt() == 1 }

        // On the form, "already have account" starts a VIEW intent.
        form.view(R.id.btn_already_have_account).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(form).nextStartedActivity.action)
        // Because the form was opened with canSkip true, skip is shown and closes it.
        form.view(R.id.btn_skip).performClick()
        assertTrue(form.isFinishing)
    }
}
