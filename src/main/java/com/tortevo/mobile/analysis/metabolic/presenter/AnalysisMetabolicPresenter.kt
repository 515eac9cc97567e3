/*
 * Presents the metabolic analysis. Setting a view starts load, which fetches today's summary and
 * the assistant's advice in one block, then shows the metabolic age, the formatted measurements
 * and the advice. A failure shows the view's error with a retry that loads again. Clicks go on to
 * the navigation, and unbindView cancels the coroutine scope so a pending load ends.
 */
package com.tortevo.mobile.analysis.metabolic.presenter

import android.content.Context
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.client.AnalysisClient
import com.tortevo.mobile.analysis.client.dto.AnalysisSummaryDetails
import com.tortevo.mobile.analysis.metabolic.navigation.IAnalysisMetabolicNavigation
import com.tortevo.mobile.analysis.metabolic.view.AnalysisMetabolicView
import com.tortevo.mobile.analysis.metabolic.viewmodel.AnalysisMetabolicViewModel
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.core.extensions.toLocalDate
import com.tortevo.mobile.core.presentation.presenter.BasePresenter
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.core.util.IMeasurementsUseCase
import com.tortevo.mobile.core.util.ISystemUtils
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Loads the member's latest metabolic values and the assistant's advice into the view, and leads
 * the view's actions and the info menu to the screen's navigation.
 */
class AnalysisMetabolicPresenter @Inject constructor(
    private val navigation: IAnalysisMetabolicNavigation,
    private val client: AnalysisClient,
    private val systemUtils: ISystemUtils,
    private val measurementsUseCase: IMeasurementsUseCase,
    private val context: Context,
) : BasePresenter<AnalysisMetabolicView>(), AnalysisMetabolicView.ActionsListener {

    /**
     * MainScope runs load's work on the main dispatcher; it is cancelled in unbindView.
     */
    private val scope = MainScope()

    override fun setView(view: AnalysisMetabolicView) {
        super.setView(view)
        // Each setView starts a fresh load.
        load()
    }

    private fun load() {
        // Today's date in the member's time zone, used as both the start and the end of the
        // summary's period.
        val today = systemUtils.currentTime().toLocalDate(systemUtils.currentTimeZoneId()).toString()
        runWithCoroutine(scope, object : BaseObserver<Unit>() {
            override fun onError(error: Throwable) {
                // The view is null-checked because it may be unset when the failure arrives; the
                // retry repeats the whole load.
                view?.showError(error) { load() }
            }
        }) {
            // The summary is requested before the advice, with the monthly flag set and no
            // exercise code.
            val (summary, advice) = runAsyncAwait { client.getSummary(today, today, true, null) to client.getAssistantAdvice(OverviewPageType.METABOLIC.name) }
            view?.displayData(AnalysisMetabolicViewModel(
                metabolicAge = summary.currentSet?.metabolicBioAgeCurrent?.valueAsString?.let {
                    // The value is parsed as an Int to pick the plural form: "34" gives the count
                    // 34 and the text "34" followed by that plural.
                    context.resources.getQuantityString(R.plurals.D_years_without_substitution, it.toInt()).let { unit -> "$it $unit" }
                } ?: "-",
                measurements = measurements(summary),
                assistantMessage = advice?.message,
                assistantAction = advice?.action,
            ))
        }
    }

    /** The latest value of each metabolic measurement that has one, with its label and unit. */
    private fun measurements(summary: AnalysisSummaryDetails) = listOf(
        Triple(R.string.weight, summary.weightSummary, measurementsUseCase.getWeightUnit()),
        Triple(R.string.body_mass_index, summary.bmiSummary, ""),
        Triple(R.string.body_fat, summary.bodyFatSummary, "%"),
        Triple(R.string.waist_hip_ratio, summary.waistHipRatioSummary, ""),
    ).mapNotNull { (label, attribute, unit) ->
        attribute?.currentAttribute?.current?.valueAsString?.let { value ->
            val shown = if (label == R.string.weight) "%.1f".format(measurementsUseCase.getWeightValue(value.toFloat())) else value
            "${context.getString(label)}: $shown $unit".trim()
        }
    }

    /**
     * Not part of the view's ActionsListener, unlike the click handlers below.
     */
    fun onInfoClick() = navigation.goToMetabolicInfoScreen()

    override fun onMetabolicAgeClick() = navigation.goToMetabolicAgeGraph()

    override fun onDetailsClick() = navigation.goToDetails()

    override fun onAssistantActionClick(action: String) = navigation.goToScreenByAction(action)

    override fun unbindView() {
        // Cancelling before super.unbindView stops a load still in progress from reaching the
        // view.
        scope.cancel()
        super.unbindView()
    }
}
