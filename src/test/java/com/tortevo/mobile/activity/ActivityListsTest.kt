/*
 * Robolectric tests of the gym ranking and activity levels screens, fed by the stub server, which
 * is started before each test. Each test builds its activity and waits until the rows container
 * has children. It then reads every row back through its data binding to check texts, visibility
 * and background color. The ranking test also taps a row and inspects the intent it starts.
 */
package com.tortevo.mobile.activity

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.activity.activity_levels_info_screen.ActivityLevelsInfoActivity
import com.tortevo.mobile.activity.databinding.ViewActivityLeaderBoardListItemBinding
import com.tortevo.mobile.activity.databinding.ViewActivityLevelsInfoListItemBinding
import com.tortevo.mobile.activity.gym_ranking.GymRankingActivity
import com.tortevo.mobile.waitFor
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityListsTest {

    @Before
    fun startServer() = StubServer.start()

    /**
     * Returns null while the container is empty, so waitFor keeps pumping, up to its 30 s limit;
     * the cast to B is unchecked, so a wrong binding type fails only where a row's view is read.
     */
    private fun <B> rows(activity: android.app.Activity): List<B> = waitFor {
        val rows = activity.findViewById<LinearLayout>(R.id.rows)
        (0 until rows.childCount).map { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(rows.getChildAt(it)) as B }
            .takeIf { it.isNotEmpty() }
    }

    @Test
    fun rankingShowsMembersByPointsWithTheOwnRowHighlightedAndATapOpensTheLevels() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(GymRankingActivity::class.java, GymRankingActivity.createIntent(context)).setup().get()
        val rows = rows<ViewActivityLeaderBoardListItemBinding>(activity)

        // Members with equal points share a rank, and the next rank skips past them: 1, 2, 2, 4.
        assertEquals(listOf("1", "2", "2", "4"), rows.map { it.tvRanking.text.toString() })
        // The third row shows no name and has tvIncognito visible instead, as checked next.
        assertEquals(listOf("Dana Keller", "Alex Moreno", "", "Robin Hale"), rows.map { it.tvName.text.toString() })
        assertEquals("1240 activity points", rows[1].tvActivityPoints.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE), rows.map { it.tvIncognito.visibility })
        val own = ContextCompat.getColor(context, R.color.activity_level_background)
        // The member's own row is the second, the only one drawn in activity_level_background;
        // tapping it opens the levels for member-1.
        assertEquals(listOf(false, true, false, false), rows.map { (it.root.background as ColorDrawable).color == own })

        rows[1].root.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityLevelsInfoActivity::class.java.name, next.component?.className)
        assertEquals("member-1", next.getStringExtra(ActivityLevelsInfoActivity.EXTRA_MEMBER))
    }

    @Test
    fun levelsHighlightTheLevelOfTheMembersPoints() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = ActivityLevelsInfoActivity.createIntent(context, "member-2")
        val rows = rows<ViewActivityLevelsInfoListItemBinding>(Robolectric.buildActivity(ActivityLevelsInfoActivity::class.java, intent).setup().get())

        assertEquals(listOf("Starter", "Active", "Athlete", "Champion"), rows.map { it.tvLevelTitle.text.toString() })
        assertEquals("1500 to 2999 activity points", rows[2].tvLevelRanges.text.toString())
        // tvRecommended and the gray highlight fall on different rows, the second and the third.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), rows.map { it.tvRecommended.visibility })
        val highlighted = ContextCompat.getColor(context, R.color.background_gray)
        assertEquals(listOf(false, false, true, false), rows.map { (it.root.background as ColorDrawable).color == highlighted })
    }
}
