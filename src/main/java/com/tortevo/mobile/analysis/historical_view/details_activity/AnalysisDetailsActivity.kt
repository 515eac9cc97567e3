/*
 * Shows the history screen for the parcelled argument, with a month tab and a year tab. onCreate
 * sets the title from the page type, adds the tabs and loads tab 0, and each later tab selection
 * calls load again with that tab's position. load works out the period from the current date and
 * fetches the summary and, for an exercise, the muscle imbalances. It then replaces the contents
 * of the pages layout with one RecyclerView per measurement, each with an adapter from
 * adapterFactory. openMachineExercise later scrolls to the last row of the first of those lists.
 */
package com.tortevo.mobile.analysis.historical_view.details_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.client.AnalysisClient
import com.tortevo.mobile.analysis.historical_view.details_activity.adapter.AnalysisDetailsFragmentArguments
import com.tortevo.mobile.analysis.historical_view.details_fragment.adapter.AnalysisSummaryAdapter
import com.tortevo.mobile.analysis.historical_view.details_fragment.adapter.AnalysisSummaryAdapterArguments
import com.tortevo.mobile.analysis.historical_view.details_fragment.adapter.IAnalysisSummaryListAdapter
import com.tortevo.mobile.analysis.historical_view.details_fragment.presenter.IAnalysisSummaryActionsListener
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener
import com.tortevo.mobile.core.extensions.toLocalDate
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.util.ISystemUtils
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The history of what [EXTRA_ARGUMENT] names, for the current month or year (the tabs): one
 * summary list per measurement (all four for the metabolism as a whole), with the muscle balance
 * below an exercise's.
 */
class AnalysisDetailsActivity : AppCompatActivity(), IAnalysisSummaryActionsListener, IAnalysisMuscleImbalanceItemViewListener {

    @Inject
    lateinit var client: AnalysisClient

    /**
     * Gives the current time and time zone that fix the period of a tab.
     */
    @Inject
    lateinit var systemUtils: ISystemUtils

    /** Makes the list adapter of one measurement of a tab. */
    @Inject
    lateinit var adapterFactory: (AnalysisDetailsFragmentArguments) -> AnalysisSummaryAdapter

    /**
     * Read on first use, in onCreate; requireNotNull throws if the intent lacks the extra, so this
     * screen must be started through createIntent.
     */
    private val argument by lazy { requireNotNull(intent.getParcelableExtra<AnalysisDetailsArgument>(EXTRA_ARGUMENT)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the @Inject fields are set before load runs at
        // the end of onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        title = when (argument.pageType) {
            OverviewPageType.METABOLIC -> getString(R.string.metabolism)
            OverviewPageType.CARDIO -> getString(R.string.cardio)
            // The exercise's own label wins; without an exercise the muscle page falls back to the
            // strength title.
            OverviewPageType.MUSCLES -> argument.analysisExercise?.label ?: getString(R.string.strength)
            OverviewPageType.BIO_AGE -> getString(R.string.bio_age)
        }
        setContentView(R.layout.activity_analysis_details)
        findViewById<TabLayout>(R.id.tabs).apply {
            addTab(newTab().setText(R.string.tab_month))
            addTab(newTab().setText(R.string.tab_year))
            // The listener is added after both tabs, so the automatic selection of the first added
            // tab does not call load; reselecting a tab does nothing.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = load(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        // Loads the month tab once, since no selection event has fired for it.
        load(0)
    }

    /** Loads the current month (tab 0) or year and shows a list per measurement. */
    private fun load(tabPosition: Int) {
        val today = systemUtils.currentTime().toLocalDate(systemUtils.currentTimeZoneId())
        val isMonth = tabPosition == 0
        // For a day in February of a leap year, the month tab covers the 1st to the 29th and the
        // year tab the 1st of January to the 31st of December; both dates go to the client as
        // their toString text.
        val start = if (isMonth) today.withDayOfMonth(1) else today.withDayOfYear(1)
        val end = if (isMonth) today.withDayOfMonth(today.lengthOfMonth()) else today.withDayOfYear(today.lengthOfYear())
        lifecycleScope.launch {
            val (summary, imbalances) = try {
                // The pair is built left to right, so the summary is requested first; the
                // imbalances are requested only when there is an exercise code and are null
                // otherwise.
                runAsyncAwait {
                    client.getSummary(start.toString(), end.toString(), isMonth, argument.analysisExerciseCode) to
                        argument.analysisExerciseCode?.let { client.getMuscleImbalances() }
                }
            } catch (e: Exception) {
                // On failure the current lists stay as they are, and the error view's retry
                // reloads the same tab.
                NetworkingErrorView(this@AnalysisDetailsActivity).showError(e) { load(tabPosition) }
                return@launch
            }
            val pages = findViewById<LinearLayout>(R.id.pages)
            // Clears the lists of the previous load or tab before adding new ones.
            pages.removeAllViews()
            val measurements = if (argument.metabolicType == MetabolicType.ALL) {
                // For the metabolism as a whole, there is one copy of the argument per
                // MetabolicType constant after the first, in declaration order.
                MetabolicType.values().drop(1).map { argument.copy(metabolicType = it) }
            } else {
                listOf(argument)
            }
            measurements.forEach { measurement ->
                val adapter = adapterFactory(AnalysisDetailsFragmentArguments(measurement, tabPosition, summary))
                pages.addView(RecyclerView(this@AnalysisDetailsActivity).apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                })
                // Every list gets the same summary and imbalances; only the arguments given to
                // adapterFactory differ between the lists.
                adapter.setDataToDisplay(IAnalysisSummaryListAdapter.Payload(AnalysisSummaryAdapterArguments(summary, isMonth), imbalances))
            }
        }
    }

    /** Shows what the exercise's machine trains, the last row of the list. */
    override fun openMachineExercise() {
        // Only the first list of the page is used, and if its last row is not laid out,
        // findViewByPosition gives null and nothing scrolls.
        val list = findViewById<LinearLayout>(R.id.pages).getChildAt(0) as RecyclerView
        list.layoutManager?.findViewByPosition(list.adapter!!.itemCount - 1)?.let {
            // The target is the list's top within its parent plus the row's top within the list.
            findViewById<NestedScrollView>(R.id.page_scroll).smoothScrollTo(0, list.top + it.top)
        }
    }

    companion object {
        const val EXTRA_ARGUMENT = "argument"

        /**
         * Puts the argument under EXTRA_ARGUMENT, the key that argument reads back.
         */
        fun createIntent(context: Context, argument: AnalysisDetailsArgument): Intent =
            Intent(context, AnalysisDetailsActivity::class.java).putExtra(EXTRA_ARGUMENT, argument)
    }
}
