/*
 * Covers the class list screen and the task that loads a chain's classes, both against the stub
 * server. The list tests read titles from the adapter's strings, then filter by an activity chosen
 * in the header section. The task tests run the load task synchronously and check how it merges
 * with bookings stored in the classes DAO, which requests it sends to the server, and which clubs
 * it skips.
 */
package com.tortevo.mobile.findaclass2

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.task.TaskLauncher
import com.tortevo.mobile.findaclass2.list.FindAClass2ListActivity
import com.tortevo.mobile.findaclass2.list.task.LoadCanonicalClassesTask
import com.tortevo.mobile.groupx.model.GroupXClass
import com.tortevo.mobile.onboarding.waitFor
import com.tortevo.stub.StubServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindAClassTest {

    /**
     * Getters, so each use reads the current component and the current time rather than a value
     * from construction.
     */
    private val component get() = TortevoApplication.getComponent()
    private val now get() = component.systemUtils().currentTime()
    private val week = TimeUnit.DAYS.toMillis(7)

    @Before
    fun startServer() = StubServer.start()

    /**
     * launchSync returns only after the task has run, so its data can be read at once; also hands
     * back the task itself. By default the window is the coming week.
     */
    private fun load(vararg clubs: String, start: Long = now, end: Long = now + week): LoadCanonicalClassesTask =
        LoadCanonicalClassesTask(arrayOf(*clubs), start, end).also { TaskLauncher.initTask(ApplicationProvider.getApplicationContext(), it).launchSync() }

    private fun openList(): FindAClass2ListActivity = Robolectric.buildActivity(FindAClass2ListActivity::class.java,
        FindAClass2ListActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()

    /**
     * Each row string holds the title between the first double space and the first " ·", and that
     * is what is kept.
     */
    private fun titles(list: ListView) =
        (0 until list.adapter.count).map { (list.adapter.getItem(it) as String).substringAfter("  ").substringBefore(" ·") }

    /**
     * A range from 0 to Long.MAX_VALUE covers every start time, so all stored classes of the club
     * are returned.
     */
    private fun stored(club: String) = component.classesDao().getBookedClassesForClubAndTime(club, 0, Long.MAX_VALUE)

    @Test
    fun theListShowsTheClassesOfTheChainsClubsInTheComingWeek() {
        val activity = openList()
        val list = activity.findViewById<ListView>(com.tortevo.mobile.R.id.class_list)

        waitFor { (list.adapter?.count ?: 0) > 0 }
        assertEquals("Classes", activity.supportActionBar!!.title)
        assertEquals(listOf("Morning Yoga", "Spinning", "Evening Yoga", "Body Pump"), titles(list))
    }

    @Test
    fun choosingAnActivityInTheFilterSectionNarrowsTheListAndTheLabelsTapClearsIt() {
        val activity = openList()
        val list = activity.findViewById<ListView>(com.tortevo.mobile.R.id.class_list)
        val choices = activity.findViewById<RecyclerView>(com.tortevo.mobile.R.id.category_list)
        val label = activity.findViewById<TextView>(com.tortevo.mobile.R.id.selection_label)
        waitFor { (list.adapter?.count ?: 0) > 0 }

        // The filter choices stay hidden until the header is tapped, and three activities are then
        // offered.
        assertEquals(View.GONE, choices.visibility)
        activity.findViewById<View>(com.tortevo.mobile.R.id.header).performClick()
        waitFor { choices.childCount == 3 }
        (0 until choices.childCount).map { choices.getChildAt(it) as TextView }.single { it.text == "Yoga" }.performClick()

        assertEquals(listOf("Morning Yoga", "Evening Yoga"), titles(list))
        assertEquals("Yoga", label.text.toString())
        label.performClick()
        // Tapping the label clears the filter: all four classes come back and the label is hidden.
        assertEquals(4, list.adapter.count)
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun loadingKeepsTheMembersStoredBookingsAndLoadsTheClubsOptionsAndPurchases() {
        // A first load gives class 102. It is then marked booked and waitlist-booked and stored,
        // as if the member had booked it.
        val first = load("club-1").data.first { it.id == "102" }
        first.brief.isBooked = true
        first.attendeeDetailsInfo = GroupXClass.AttendeeDetailsInfo(isWaitlistBooked = true)
        component.classesDao().replaceForClubs(listOf("club-1"), listOf(first))

        // The second load fetches fresh classes from the server, yet 102 keeps both flags, so
        // stored bookings win over the server's copy.
        val classes = load("club-1").data

        val booked = classes.single { it.brief.isBooked }
        assertEquals("102", booked.id)
        assertTrue(booked.attendeeDetailsInfo!!.isWaitlistBooked)
        // Only the booked class is kept in the store, while all four are returned.
        assertEquals(listOf("102"), stored("club-1").map { it.id })
        assertEquals(4, classes.size)
        // Each load also fetches the club's allowed options and class purchases for the signed-in
        // member.
        assertTrue(StubServer.requests().containsAll(listOf(
            "GET /groupx/api/v1.0/clubs/club-1/exercisers/member-1/allowed-options",
            "GET /groupx/api/v1.0/clubs/club-1/exercisers/member-1/class-purchases")))
    }

    @Test
    fun aClubOutsideTheWindowIsNotAskedAndAClubWithoutClassesKeepsItsStoredOnes() {
        // A booked class stored for club-2 before any load.
        val kept = GroupXClass(id = "9", clubUuid = "club-2", startTime = now, brief = GroupXClass.Brief(isBooked = true))
        component.classesDao().replaceForClubs(listOf("club-2"), listOf(kept))

        // A window that lies two to three weeks in the past gives no classes and sends no request
        // for classes at all.
        assertTrue(load("club-1", "club-2", start = now - 3 * week, end = now - 2 * week).data.isEmpty())
        assertFalse(StubServer.requests().any { it.contains("/classes") })

        // A one-hour window for club-2. The stored class 9 is still there afterwards, so a club
        // with no classes in the window keeps what was stored.
        load("club-2", end = now + TimeUnit.HOURS.toMillis(1))
        assertEquals(listOf("9"), stored("club-2").map { it.id })
    }
}
