/*
 * Opens the analysis details screen for one measurement kind at a time against the stub server. It
 * checks the summary row and its charts and, for an exercise, the muscle-balance rows. open builds
 * the screen from an AnalysisDetailsArgument, and lists returns the children of the pages
 * container once there are any. row scrolls a list so the wanted holder is bound before its view
 * is read. Expected dates are built from today's date in US formatting so they match what the
 * screen shows.
 */
package com.tortevo.mobile.analysis

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.tortevo.mobile.analysis.databinding.AnalysisMuscleImbalanceListHeaderBinding
import com.tortevo.mobile.analysis.databinding.ListItemStrengthInfoBinding
import com.tortevo.mobile.analysis.databinding.ListViewItemAnalysisMuscleGroupDetailsBinding
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.model.AnalysisExercise
import com.tortevo.mobile.analysis.model.CardioType
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.lastUpdateTime
import com.tortevo.mobile.waitFor
import com.tortevo.stub.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AnalysisDetailsActivityTest {

    @Before
    fun startServer() = StubServer.start()

    /**
     * Month abbreviation, unpadded day and four-digit year: the form shown by the summary's date
     * and chart marker.
     */
    private val today = SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date())

    private fun open(argument: AnalysisDetailsArgument): AnalysisDetailsActivity {
        val intent = AnalysisDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), argument)
        return Robolectric.buildActivity(AnalysisDetailsActivity::class.java, intent).setup().get()
    }

    /** The lists of the screen, once shown, one per measurement. */
    private fun lists(activity: AnalysisDetailsActivity): List<RecyclerView> = waitFor {
        // The block yields null while the container has no children. Every child is cast to
        // RecyclerView.
        val pages = activity.findViewById<LinearLayout>(R.id.pages)
        (0 until pages.childCount).map { pages.getChildAt(it) as RecyclerView }.takeIf { it.isNotEmpty() }
    }

    /**
     * Scrolling makes the adapter bind the position, and idling lets the layout run. The !! fails
     * if the holder is still missing.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun weightShowsItsCurrentValueAndMonthlyLineAndTheYearTabItsMonths() {
        val activity = open(AnalysisDetailsArgument(OverviewPageType.METABOLIC, MetabolicType.WEIGHT, null, null, null))
        val summary = lists(activity).single().row(0)

        assertEquals(listOf("Weight", "80.4", "kg", today), listOf(R.id.current_label, R.id.current_value, R.id.current_unit, R.id.current_date).map { summary.text(it) })
        val line = summary.findViewById<LineChart>(R.id.line_chart).data.getDataSetByIndex(0)
        // The last entry of the first data set is the current reading.
        assertEquals(80.4f, line.getEntryForIndex(line.entryCount - 1).y, 0.01f)
        // The marker shows the value with two decimals, then the unit and the date.
        assertEquals("80.40 kg · $today", summary.text(R.id.chart_marker))
        assertEquals(View.GONE, summary.findViewById<View>(R.id.empty_chart_text).visibility)

        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // Selecting the year tab replaces the row, so comparing identity with the earlier view
        // waits for the new one.
        val year = waitFor { lists(activity).single().row(0).takeIf { it !== summary } }
        val chart = year.findViewById<LineChart>(R.id.line_chart)
        // The x axis formatter turns index 0 into the first month's abbreviation, and the second
        // data set holds one entry per month.
        assertEquals("Jan", chart.xAxis.valueFormatter.getFormattedValue(0f))
        assertEquals(12, chart.data.getDataSetByIndex(1).entryCount)
    }

    @Test
    fun bloodPressureIsACandleChartOfSystolicOverDiastolic() {
        val summary = lists(open(AnalysisDetailsArgument(OverviewPageType.CARDIO, null, CardioType.BLOOD_PRESSURE, null, null))).single().row(0)

        assertEquals("122/79", summary.text(R.id.current_value))
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.candle_chart).visibility)
        assertEquals(View.GONE, summary.findViewById<View>(R.id.line_chart).visibility)
        // Entries with a zero close are skipped so the latest reading is taken. close holds the
        // systolic value and open the diastolic.
        val candle = summary.findViewById<CandleStickChart>(R.id.candle_chart).data.dataSet.entries.last { it.close != 0f }
        assertEquals(122f to 79f, candle.close to candle.open)
        assertEquals("122/79 · $today", summary.text(R.id.chart_marker))
    }

    @Test
    fun theMetabolismShowsAllFourMeasurementsAndTellsWhichHasNoData() {
        val lists = lists(open(AnalysisDetailsArgument(OverviewPageType.METABOLIC, MetabolicType.ALL, null, null, null)))

        // ALL gives one list per measurement, in this order. The fourth, waist-hip ratio, has no
        // data.
        assertEquals(listOf("Weight", "Body mass index", "Body fat", "Waist-hip ratio"), lists.map { it.row(0).text(R.id.current_label) })
        val empty = lists[3].row(0)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_chart_text).visibility)
        // The empty text names the current month in full with its year, and the date shows a dash.
        assertEquals("No data for ${SimpleDateFormat("MMMM yyyy", Locale.US).format(Date())} yet", empty.text(R.id.empty_chart_text))
        assertEquals("-", empty.text(R.id.current_date))
    }

    @Test
    fun aValueOlderThanTheLastUpdateIsShownAsBeingUpdated() {
        // Sets the bio age's last update a minute into the future, so any stored value counts as
        // older than it.
        TortevoApplication.getComponent().lastUpdateTime("bioAge").set(System.currentTimeMillis() + 60_000)
        val summary = lists(open(AnalysisDetailsArgument(OverviewPageType.BIO_AGE, null, null, AgeType.TOTAL_BIO_AGE, null))).single().row(0)

        // While the value counts as older than the last update, value and date show an ellipsis
        // and the summary icon is hidden.
        assertEquals(listOf("...", "..."), listOf(summary.text(R.id.current_value), summary.text(R.id.current_date)))
        assertEquals(View.GONE, summary.findViewById<View>(R.id.summary_icon).visibility)
    }

    @Test
    fun anExerciseListsTheMuscleBalanceAndItsTestButtonOpensTheMachineInfo() {
        // The exercise is marked available for a manual test, so the summary's test button is
        // expected to be visible.
        val exercise = AnalysisExercise("998", "Chest press", availableForManualTest = true)
        val activity = open(AnalysisDetailsArgument(OverviewPageType.MUSCLES, null, null, null, exercise))
        val list = lists(activity).single()
        val summary = list.row(0)

        assertEquals(listOf("Chest press", "60", "kg"), listOf(R.id.current_label, R.id.current_value, R.id.current_unit).map { summary.text(it) })
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.manual_test_button).visibility)
        assertEquals("Muscle imbalance", DataBindingUtil.getBinding<AnalysisMuscleImbalanceListHeaderBinding>(list.row(1))!!.title.text.toString())
        // Ten rows: row 0 is the summary, row 1 the muscle-imbalance header, row 9 the info row,
        // and row 5 one of the muscle group rows.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("About Chest press", DataBindingUtil.getBinding<ListItemStrengthInfoBinding>(list.row(9))!!.title.text.toString())
        // Row 5's muscle group row offers a strength test labelled with its group.
        val missing = DataBindingUtil.getBinding<ListViewItemAnalysisMuscleGroupDetailsBinding>(list.row(5))!!
        assertEquals("Test Lower back", missing.buttonTakeStrengthTest.text.toString())
        assertEquals(View.VISIBLE, missing.buttonTakeStrengthTest.visibility)

        // Scrolling the page to the top first means a positive scrollY afterwards can come only
        // from the button's click.
        activity.findViewById<NestedScrollView>(R.id.page_scroll).scrollTo(0, 0)
        missing.buttonTakeStrengthTest.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.findViewById<NestedScrollView>(R.id.page_scroll).scrollY > 0)
    }
}
