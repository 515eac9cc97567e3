/*
 * Opens the schedule and account screens against the stub server and reads the booked classes
 * shown in their list. It checks the tab titles, that the schedule is requested exactly once, and
 * the single-page case. It also checks that the task's started and finished events, posted on the
 * app's event bus, add and remove an options menu item.
 */
package com.tortevo.mobile.myaccount

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.tortevo.mobile.R
import com.tortevo.mobile.core.task.EventBusManager
import com.tortevo.mobile.groupx.task.LoadGroupXMyScheduleTask
import com.tortevo.mobile.myaccount.ui.MyAccountActivity
import com.tortevo.mobile.myaccount.ui.MyScheduleActivity
import com.tortevo.mobile.onboarding.waitFor
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {

    /**
     * A getter, so each use asks for the application context afresh.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun startServer() = StubServer.start()

    /**
     * Keeps the text after the first double space of each row; with no adapter yet, the list is
     * empty.
     */
    private fun shownItems(activity: Activity): List<String> {
        val list = activity.findViewById<ListView>(R.id.class_list)
        return (0 until (list.adapter?.count ?: 0)).map { (list.adapter.getItem(it) as String).substringAfter("  ") }
    }

    @Test
    fun theScheduleShowsTheBookedClassesLoadedOnResumeUnderItsTabs() {
        // With false, the pager holds both the classes and the PT sessions pages.
        val activity = Robolectric.buildActivity(MyScheduleActivity::class.java, MyScheduleActivity.createIntent(context, false)).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)

        waitFor { shownItems(activity).isNotEmpty() }
        assertEquals(listOf("Spinning · Cycling"), shownItems(activity))
        assertEquals(listOf("Classes", "PT sessions"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        // Exactly one schedule request is sent, so creating and resuming the screen does not fetch
        // twice.
        assertEquals(1, StubServer.requests().count { it == "GET /groupx/api/v1.0/exercisers/member-1/schedule" })
    }

    @Test
    fun withoutThePersonalTrainingTabOnlyTheClassesShowAndTheLoadingIndicatorFollowsTheTask() {
        // With true, only the classes page exists.
        val activity = Robolectric.buildActivity(MyScheduleActivity::class.java, MyScheduleActivity.createIntent(context, true)).setup().get()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        waitFor { shownItems(activity).isNotEmpty() }

        // A started event, once the looper is idled, adds a menu item with id Menu.NONE that
        // carries an action view.
        EventBusManager.getInstance().post(LoadGroupXMyScheduleTask.StartedEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(activity).optionsMenu.findItem(android.view.Menu.NONE)?.actionView)
        // The finished event removes that item again, so findItem returns null.
        EventBusManager.getInstance().post(LoadGroupXMyScheduleTask.FinishedEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).optionsMenu.findItem(android.view.Menu.NONE))
    }

    @Test
    fun myAccountShowsTheBookedClassesInItsViewsContainer() {
        // The account screen shows the same booked class from the same schedule data.
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java, MyAccountActivity.createIntent(context)).setup().get()

        waitFor { shownItems(activity).isNotEmpty() }
        assertEquals(listOf("Spinning · Cycling"), shownItems(activity))
    }
}
