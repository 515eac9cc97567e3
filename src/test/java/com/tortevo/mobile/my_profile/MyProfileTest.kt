/*
 * Opens the profile screen for a chosen member against the stub server and works through its forms
 * and links. One test edits the name and weight and saves from the menu, then reads what the
 * server stored. The others cover the photo banner and gallery upload, the photo limit, form
 * validation without a save, and the settings and partner links. Helpers click and idle the main
 * looper, and find a view of a given type inside a dialog.
 */
package com.tortevo.mobile.my_profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.model.features.configs.FeatureIntentHelper
import com.tortevo.mobile.egym.registration.EGymLinkingActivity
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.onboarding.shownDialogMessage
import com.tortevo.mobile.onboarding.waitFor
import com.tortevo.stub.StubServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    @Before
    fun startServer() = StubServer.start()

    /**
     * Stores the member's credentials before launch, so the profile and photo data are loaded for
     * that member. The intent is wrapped as the myProfile feature.
     */
    private fun open(member: String = "member-1"): MyProfileActivity {
        TortevoApplication.getComponent().credentialsPreference().set(UserCredentials(uuid = member))
        val intent = FeatureIntentHelper.createFeatureIntentFrom(MyProfileActivity.createIntent(ApplicationProvider.getApplicationContext()), "myProfile")
        // Returns only once the photo banner is visible, so every test reads the form after that
        // point.
        return Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get().also { activity ->
            waitFor { activity.findViewById<View>(R.id.photo_banner).visibility == View.VISIBLE }
        }
    }

    private fun Activity.field(id: Int): EditText = findViewById(id)

    /**
     * Idles the main looper after the click, so dialogs and started activities are in place when
     * the test reads them.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search: it returns the view itself if it has the type, otherwise the first match
     * among the children in order, or null if there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view) else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /**
     * What the stub server holds for member-1's profile, so a save can be checked on the server's
     * side.
     */
    private fun savedProfile() = StubServer.data("members").path("member-1").path("profile")

    @Test
    fun theServersProfileIsEditedWithTheWeightPickerAndSavedFromTheMenu() {
        val activity = open()
        assertEquals("Alex", activity.field(R.id.first_name).text.toString())
        assertEquals("My profile", activity.supportActionBar!!.title)

        // The spaces are there on purpose: the server receives "Sam", so the name is trimmed
        // before saving.
        activity.field(R.id.first_name).setText(" Sam ")
        click(activity.field(R.id.weight))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The weight is chosen in a number picker inside the dialog, not typed, and OK writes 82
        // into the field.
        find(picker.window!!.decorView, NumberPicker::class.java)!!.value = 82
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("82", activity.field(R.id.weight).text.toString())
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))

        // Saving runs asynchronously; the success toast marks its end, and the stored values are
        // read only after it appears.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.profile_updated) }
        assertEquals("Sam", savedProfile().path("firstname").asText())
        assertEquals(82.0, savedProfile().path("weight").asDouble(), 0.0)
    }

    @Test
    fun theBannerTellsThePhotoChangesLeftAndAPhotoPickedFromTheGalleryIsUploadedAndCounted() {
        val activity = open()
        // Three changes are left in a 30-day allowance of three.
        assertEquals("You can change your photo 3 more times (3 in 30 days)", activity.findViewById<TextView>(R.id.photo_banner).text)

        click(activity.findViewById(R.id.photo))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The first choice in the photo dialog picks from the gallery through ACTION_GET_CONTENT.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // A small temporary file is handed back as the gallery's result, by its file Uri.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // Upload and recount both happen after the result, so each is waited for: the picture
        // reaches the server and the banner drops to two.
        waitFor { StubServer.data("members").path("member-1").has("profilePictureData") }
        waitFor { activity.findViewById<TextView>(R.id.photo_banner).text == "You can change your photo 2 more times (3 in 30 days)" }
    }

    @Test
    fun withNoPhotoChangesLeftTheMemberIsToldTheLimitIsReached() {
        // member-3 has no photo changes left.
        val activity = open("member-3")

        click(activity.findViewById(R.id.photo))

        // The tap shows the limit message in a dialog and opens no gallery.
        assertEquals(activity.getString(R.string.photo_upload_limit_reached), shownDialogMessage())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun anInvalidFormShowsEachBrokenRuleAndIsNotSaved() {
        val activity = open()
        // A malformed address plus a new password whose confirmation differs by one character.
        activity.field(R.id.email).setText("not an e-mail")
        activity.field(R.id.new_password).setText("secret123")
        activity.field(R.id.confirm_password).setText("secret124")

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))

        // Each broken rule shows its error on its own field. The new password itself carries none;
        // the mismatch is reported on the confirmation field.
        assertEquals(activity.getString(R.string.enter_valid_email), activity.field(R.id.email).error)
        assertNull(activity.field(R.id.new_password).error)
        assertEquals(activity.getString(R.string.confirm_password), activity.field(R.id.confirm_password).error)
        // No PUT reached the server, so an invalid form is never sent.
        assertFalse(StubServer.requests().any { it.startsWith("PUT") })
    }

    @Test
    fun theAppsSettingsPageAndThePartnerAccountScreensOpenFromTheProfile() {
        val activity = open()

        // The settings link opens the app's own details page, with a "package:" Uri for the app's
        // package.
        click(activity.findViewById(R.id.open_settings))
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)

        // The link button opens the partner linking screen, while the register button opens the
        // sign-up address from resources as a view intent.
        click(activity.findViewById(R.id.egym_link))
        assertEquals(EGymLinkingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(activity.findViewById(R.id.egym_register))
        assertEquals(activity.getString(R.string.partner_sign_up_url), shadowOf(activity).nextStartedActivity.dataString)
    }
}
