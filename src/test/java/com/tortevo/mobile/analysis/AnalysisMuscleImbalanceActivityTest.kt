/*
 * Opens the muscle imbalance list against the stub server and reads its rows through their data
 * bindings. Rows are mixed: section headers sit at positions 0, 3 and 5 and muscle pairs fill the
 * positions between them. The test checks the status title, colour, names, update text and
 * strength-test button of one pair, and the stale-data warning of another.
 */
package com.tortevo.mobile.analysis

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.analysis.databinding.AnalysisMuscleImbalanceListHeaderBinding
import com.tortevo.mobile.analysis.databinding.ListViewItemAnalysisMuscleGroupDetailsBinding
import com.tortevo.mobile.analysis.muscle_imbalance.AnalysisMuscleImbalanceActivity
import com.tortevo.mobile.waitFor
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalysisMuscleImbalanceActivityTest {

    /**
     * Each test needs the stub server running before the activity starts loading.
     */
    @Before
    fun startServer() = StubServer.start()

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row is
     * scrolled into view and the looper idled first. A position with no row at all would fail on
     * the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun showsTheMusclePairsByBodyRegionWithTheirStateAndAge() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(AnalysisMuscleImbalanceActivity::class.java,
            AnalysisMuscleImbalanceActivity.createIntent(context)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // takeIf makes the wait last until the adapter holds at least one row.
        waitFor { list.adapter!!.itemCount.takeIf { it > 0 } }

        // Positions 0, 3 and 5 are headers, so upper body owns pair rows 1 and 2, core owns row 4
        // and lower body owns row 6.
        val titles = listOf(0, 3, 5).map { DataBindingUtil.getBinding<AnalysisMuscleImbalanceListHeaderBinding>(list.row(it))!!.title.text.toString() }
        assertEquals(listOf("Upper body", "Core", "Lower body"), titles)
        // Reading a row that is not of the pair layout gives no binding of this type and fails on
        // the !!.
        val pair = { position: Int -> DataBindingUtil.getBinding<ListViewItemAnalysisMuscleGroupDetailsBinding>(list.row(position))!! }
        pair(1).run {
            assertEquals("Balanced", statusTitle.text.toString())
            // A balanced pair has its status title in the analysis green colour, and no strength
            // test is offered.
            assertEquals(ContextCompat.getColor(context, R.color.analysis_green), statusTitle.currentTextColor)
            assertEquals(listOf("Chest", "Upper back"), listOf(textFirstMuscleGroup.text.toString(), textSecondMuscle.text.toString()))
            assertTrue(updateTimeText.text.startsWith("Updated on "))
            assertEquals(View.GONE, buttonTakeStrengthTest.visibility)
        }
        // Each pair gets its own advice text. The first text names the weaker muscle; the second
        // asks for both muscles to be tested.
        assertEquals("Train your biceps more to catch up with its partner.", pair(2).statusDescription.text.toString())
        assertEquals("Is your strength optimally distributed? Test both muscles to find out.", pair(4).statusDescription.text.toString())
        pair(6).run {
            assertEquals("Imbalanced", statusTitle.text.toString())
            assertEquals("Train your hamstrings more to catch up with its partner.", statusDescription.text.toString())
            // An old measurement replaces the date with a relative notice, switches to the warning
            // colour and shows the alert icon.
            assertEquals("Updated more than 3 months ago", updateTimeText.text.toString())
            assertEquals(ContextCompat.getColor(context, R.color.warning), updateTimeText.currentTextColor)
            assertEquals(View.VISIBLE, updateTimeAlert.visibility)
        }
    }
}
