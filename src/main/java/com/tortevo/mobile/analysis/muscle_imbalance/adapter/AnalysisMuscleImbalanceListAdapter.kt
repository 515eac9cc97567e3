/*
 * Turns muscle imbalance records into a mixed list of header and muscle rows and binds each row to
 * its view. transformData hands grouping to MuscleBalanceDataHelper, first building a body-region
 * map and then flattening it into the row list. subadapters picks a row type by runtime class: an
 * AnalysisMuscleImbalance becomes an AnalysisGroupMusclesDetailsItemViewModel shown by
 * AnalysisMuscleImbalanceItemView, and an AnalysisHeaderItem is bound unchanged through a
 * data-binding layout. Each muscle row compares its calculation date against a cutoff three months
 * before now to choose its update text and color.
 */
package com.tortevo.mobile.analysis.muscle_imbalance.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.StrengthMuscleLabel
import com.tortevo.mobile.analysis.muscle_imbalance.ImbalanceState
import com.tortevo.mobile.analysis.muscle_imbalance.helpers.MuscleBalanceDataHelper
import com.tortevo.mobile.analysis.muscle_imbalance.model.AnalysisMuscleImbalance
import com.tortevo.mobile.analysis.muscle_imbalance.view.AnalysisMuscleImbalanceItemView
import com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel
import com.tortevo.mobile.core.extensions.toLocalDate
import com.tortevo.mobile.core.presentation.adapter.MVPTransformAdapter
import com.tortevo.mobile.core.presentation.adapter.Subadapter
import com.tortevo.mobile.core.presentation.adapter.Transformator
import com.tortevo.mobile.core.presentation.view.impl.DataBindingView
import com.tortevo.mobile.core.util.EnumUtils
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.inject.scopes.ScreenScope

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.inject.Inject

@ScreenScope
class AnalysisMuscleImbalanceListAdapter @Inject constructor(
    private val context: Context,
    private val systemUtils: ISystemUtils,
    private val muscleBalanceDataHelper: MuscleBalanceDataHelper
) : MVPTransformAdapter<Any>() {

    companion object {
        /**
         * Suffixes for resource names. UNAVAILABLE_SUFFIX begins with BALANCED_SUFFIX, so a prefix or
         * contains test for the balanced suffix also matches it.
         */
        const val BALANCED_SUFFIX = "_balanced"
        const val IMBALANCED_SUFFIX = "_imbalanced"
        const val UNAVAILABLE_SUFFIX = "_balanced_empty"
    }

    /**
     * Lazy, so each color is looked up from resources once, on the first row that needs it, not
     * when the adapter is built.
     */
    private val warningColor by lazy { ContextCompat.getColor(context, com.tortevo.mobile.base.R.color.warning) }
    private val darkGrey2Color by lazy { ContextCompat.getColor(context, com.tortevo.mobile.base.R.color.dark_gray_2) }

    /**
     * The order and grouping of the returned rows come entirely from the helper; this method adds
     * no sorting or headers of its own.
     */
    fun transformData(domainData: List<AnalysisMuscleImbalance>): List<Any> {
        val muscleBodyRegionsMap = muscleBalanceDataHelper.getMuscleBodyRegionsMap(domainData)

        return muscleBalanceDataHelper.getResultDataList(muscleBodyRegionsMap)
    }

    /**
     * Bridges the base class's untyped entry point to the typed overload above, so callers must
     * pass a List of AnalysisMuscleImbalance.
     */
    override fun transformData(data: Any): List<*> {
        return transformData(data as List<AnalysisMuscleImbalance>)
    }

    /**
     * Each subadapter is chosen by an is-check on the row object, so rows of any other type match
     * neither entry.
     */
    override fun subadapters(): List<Subadapter<*, *, *, Any>> = listOf(
            // Muscles item
            Subadapter.create({ it is AnalysisMuscleImbalance },
                    Transformator.Functional<AnalysisMuscleImbalance, AnalysisGroupMusclesDetailsItemViewModel, AnalysisGroupMusclesDetailsItemViewModel, Any>({
                        // The factory returns a new item view on each call.
                        AnalysisMuscleImbalanceItemView()
                    }, { imbalance, _ ->
                        val imbalanceState: ImbalanceState = muscleBalanceDataHelper.calculateImbalanceState(imbalance)
                        // calculatedAt must be an ISO date-time string; parsing it to LocalDate
                        // keeps only the date and drops the time and any offset.
                        val calculatedDate = LocalDate.parse(imbalance.calculatedAt, DateTimeFormatter.ISO_DATE_TIME)
                        val currentTime = systemUtils.currentTime()
                        val currentTimeZoneId = systemUtils.currentTimeZoneId()
                        // The cutoff is today's date in the device's time zone minus three months.
                        // minusMonths keeps the day of month and clamps it to the last valid day,
                        // so the 31st maps to the 30th or earlier when the target month is
                        // shorter.
                        val warningBeforeDate = toLocalDate(
                                currentTime,
                                currentTimeZoneId
                        ).minusMonths(3)

                        // isBefore is strict, so a calculation dated exactly on the cutoff still
                        // counts as recent and shows its date.
                        val lastUpdate = if (calculatedDate.isBefore(warningBeforeDate)) {
                            // The Triple holds the text color, the label text and the outdated
                            // flag, which are later passed to the view model in that order of use.
                            Triple(warningColor, context.getString(R.string.updated_more_than_3_months_ago), true)
                        } else {
                            val formattedCalculatedDate = muscleBalanceDataHelper.formatCalculatedDate(calculatedDate)
                            Triple(darkGrey2Color, context.getString(R.string.updated_on_S, formattedCalculatedDate), false)
                        }

                        // Arguments are positional and must follow the constructor order. The
                        // agonist comes before the antagonist, and getMuscleIconRes gets true for
                        // the agonist and false for the antagonist.
                        AnalysisGroupMusclesDetailsItemViewModel(
                                muscleBalanceDataHelper.getBalanceStatus(imbalanceState),
                                muscleBalanceDataHelper.getStatusTextColor(imbalanceState),
                                muscleBalanceDataHelper.getBalanceDescription(imbalance, imbalanceState),
                                muscleBalanceDataHelper.getMuscleLabel(EnumUtils.valueOf<StrengthMuscleLabel>(imbalance.agonistMuscle)),
                                muscleBalanceDataHelper.getMuscleLabel(EnumUtils.valueOf<StrengthMuscleLabel>(imbalance.antagonistMuscle)),
                                null,
                                muscleBalanceDataHelper.getMuscleIconRes(imbalance.agonistMuscle, true, imbalanceState),
                                muscleBalanceDataHelper.getMuscleIconRes(imbalance.antagonistMuscle, false, imbalanceState),
                                imbalance.agonistStrengthValue.toString(),
                                imbalance.antagonistStrengthValue.toString(),
                                lastUpdate.second,
                                null,
                                lastUpdate.first,
                                null,
                                null,
                                darkGrey2Color,
                                isRegionOutdated = lastUpdate.third,
                                rangeSize = imbalance.rangeSize,
                                optimalRangeStart = imbalance.optimalRangeStartPosition,
                                optimalRangeEnd = imbalance.optimalRangeEndPosition,
                                position = imbalance.position
                        )
                    }, { null })
            ),

            // Analysis Header Item
            Subadapter.create({ it is AnalysisHeaderItem },
                    Transformator.Functional<AnalysisHeaderItem, AnalysisHeaderItem, AnalysisHeaderItem, Any>({
                        // Header rows use the data-binding layout directly, with the header item
                        // itself serving as the view model.
                        DataBindingView<Any>(R.layout.analysis_muscle_imbalance_list_header)
                    }, { original, _ -> original }, {})
            )
    )
}
