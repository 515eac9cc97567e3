/*
 * Opens the side menu with a chosen stored profile, unread count and guest flag, then checks the
 * greeting, initials, avatar, unread counter and feature list. It also calls the adapter's
 * getViewModel and setData directly to cover the cases that need no new activity. The profile is
 * read from the stored preference, so a test that changes the preference later affects only the
 * view models built after that change.
 */
package com.tortevo.mobile.dashboard

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.dashboard2.side_menu.SideMenuActivity
import com.tortevo.mobile.dashboard2.side_menu.model.DashboardSideMenuData
import com.tortevo.mobile.lsesu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    /**
     * Stores the profile before building the activity, because the menu reads the profile on
     * creation. The same two feature keys are passed every time.
     */
    private fun open(profile: UserProfile?, unseen: Int, guest: Boolean = false): SideMenuActivity {
        TortevoApplication.getComponent().userProfilePreference().set(profile)
        // Of the keys "activity" and "unknown", only "activity" gives a row, so a key the menu
        // does not know is left out.
        val intent = SideMenuActivity.createIntent(ApplicationProvider.getApplicationContext(), listOf("activity", "unknown"), unseen, guest)
        return Robolectric.buildActivity(SideMenuActivity::class.java, intent).setup().get()
    }

    private fun SideMenuActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theMenuGreetsTheMemberAndShowsTheUnreadCountAndTheFeatures() {
        val menu = open(UserProfile("Anna", "Lee"), 150)

        assertEquals("Hi Anna", menu.text(R.id.side_menu_greeting))
        // Initials are the first letters of the first and last names: Anna Lee gives AL.
        assertEquals("AL", menu.text(R.id.side_menu_initials))
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.side_menu_initials).visibility)
        // 150 unread is above 99 and is shown as "99+".
        assertEquals("99+", menu.text(R.id.side_menu_notifications_counter))
        val features = menu.findViewById<LinearLayout>(R.id.side_menu_features)
        assertEquals(listOf("Activity"), (0 until features.childCount).map { (features.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun theCountIsShownAsItIsUpToTheLargestPlainNumberAndHiddenWhenNothingIsUnread() {
        val menu = open(UserProfile("Anna", "Lee"), 99)
        // 99 itself is still shown as a plain number.
        assertEquals("99", menu.text(R.id.side_menu_notifications_counter))

        val adapter = menu.adapter
        // The count in the data is passed unchanged into the view model.
        assertEquals(7, adapter.getViewModel(DashboardSideMenuData(emptyList(), 7, false)).notifications.unseenCount)
        // Setting zero unread on the live adapter hides the counter view.
        adapter.setData(DashboardSideMenuData(emptyList(), 0, false))
        assertEquals(View.GONE, menu.findViewById<View>(R.id.side_menu_notifications_counter).visibility)
    }

    @Test
    fun theInitialsStandInOnlyForAMemberWithoutAPicture() {
        val adapter = open(UserProfile("anna", null, profilePicture = "http://localhost/anna.png"), 0).adapter
        val withPicture = adapter.getViewModel(DashboardSideMenuData(emptyList(), 0, false)).profile
        // With a picture, the fallback avatar is hidden. The initials still take the first letter
        // as written, so "anna" with no last name gives "a".
        assertEquals("a" to View.GONE, withPicture.avatarInitials to withPicture.fallbackAvatarVisibility)
        assertEquals("http://localhost/anna.png", withPicture.avatarImageUrl)

        // A guest never sees the fallback avatar.
        val guest = adapter.getViewModel(DashboardSideMenuData(emptyList(), 0, true)).profile
        assertEquals(View.GONE, guest.fallbackAvatarVisibility)

        // Clearing the stored profile affects only view models built after this point.
        TortevoApplication.getComponent().userProfilePreference().set(null)
        val nobody = adapter.getViewModel(DashboardSideMenuData(emptyList(), 0, false)).profile
        // With no profile at all, the initials are empty, the fallback is shown and the greeting
        // ends right after "Hi ".
        assertEquals(Triple("", View.VISIBLE, "Hi "), Triple(nobody.avatarInitials, nobody.fallbackAvatarVisibility, nobody.greetingText))
    }
}
