/*
 * Feeds a RecyclerView on an analysis details screen. transformData turns the current payload into
 * a flat list of items, and subadapters choose a view, view model and listener for each item by
 * its runtime type. The summary item becomes a chart-and-current-value card, built from the page
 * type and its metabolic, cardio or age subtype. Muscle-imbalance rows, a header and a trailing
 * String item appear only when the details argument carries a non-empty exercise code. Chart
 * series are laid out day by day on the monthly tab and month by month otherwise, with zero in
 * every slot that has no sample. Per-metric last-update preferences decide whether a current value
 * shows as loading, and one shared Calendar is mutated while the empty-chart text is built.
 */
package com.tortevo.mobile.analysis.historical_view.details_fragment.adapter

import android.content.Context
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.client.dto.DataListWrapperDouble
import com.tortevo.mobile.analysis.client.dto.IDataListWrapper
import com.tortevo.mobile.analysis.client.dto.IProgressValue
import com.tortevo.mobile.analysis.client.dto.SummaryChartItemDouble
import com.tortevo.mobile.analysis.di.BioAgeLastUpdateTime
import com.tortevo.mobile.analysis.di.BloodPressureLastUpdateTime
import com.tortevo.mobile.analysis.di.BmiLastUpdateTime
import com.tortevo.mobile.analysis.di.BodyFatLastUpdateTime
import com.tortevo.mobile.analysis.di.CardioAgeLastUpdateTime
import com.tortevo.mobile.analysis.di.MetabolicAgeLastUpdateTime
import com.tortevo.mobile.analysis.di.MusclesAgeLastUpdateTime
import com.tortevo.mobile.analysis.di.RestingHeartRateLastUpdateTime
import com.tortevo.mobile.analysis.di.VO2MaxLastUpdateTime
import com.tortevo.mobile.analysis.di.WaistHipRatioLastUpdateTime
import com.tortevo.mobile.analysis.di.WeightLastUpdateTime
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.historical_view.details_activity.adapter.AnalysisDetailsFragmentArguments
import com.tortevo.mobile.analysis.historical_view.details_fragment.ChartType
import com.tortevo.mobile.analysis.historical_view.details_fragment.presenter.IAnalysisSummaryActionsListener
import com.tortevo.mobile.analysis.historical_view.details_fragment.usecase.IAnalysisSummaryUseCase
import com.tortevo.mobile.analysis.historical_view.details_fragment.view.AnalysisSummaryView
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.AnalysisSummaryViewModel
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.ChartViewModel
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.CurrentViewModel
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.HistoricalIconViewModel
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.MarkerViewModel
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.StrengthMuscleLabel
import com.tortevo.mobile.analysis.measurement_details.screen.viewmodel.MeasurementDetailsViewModel
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.model.CardioType
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisHeaderItem
import com.tortevo.mobile.analysis.muscle_imbalance.helpers.MuscleBalanceDataHelper
import com.tortevo.mobile.analysis.muscle_imbalance.model.AnalysisMuscleImbalance
import com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener
import com.tortevo.mobile.analysis.muscle_imbalance.view.AnalysisMuscleImbalanceItemView
import com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel
import com.tortevo.mobile.analysis.utils.OutdatedAgeUtils
import com.tortevo.mobile.base.R as BaseR
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.extensions.orZero
import com.tortevo.mobile.core.extensions.toLocalDate
import com.tortevo.mobile.core.preference.IPreference
import com.tortevo.mobile.core.presentation.adapter.MVPTransformAdapter
import com.tortevo.mobile.core.presentation.adapter.Subadapter
import com.tortevo.mobile.core.presentation.adapter.Transformator
import com.tortevo.mobile.core.presentation.view.impl.DataBindingView
import com.tortevo.mobile.core.util.DateTimeUseCase
import com.tortevo.mobile.core.util.IDateTimeUseCase
import com.tortevo.mobile.core.util.IMeasurementsUseCase
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Provider

/**
 * One instance per screen scope. Exercise code, page type and tab position are read from
 * summaryArgs on every call, so both the item list and the set of subadapters depend on them. The
 * IPreference<Long> values are last-update times that isOutdatedState compares against each
 * current value's creation time.
 */
@ScreenScope
class AnalysisSummaryAdapter @Inject constructor(
        view: AnalysisSummaryView,
        private val useCase: IAnalysisSummaryUseCase,
        private val summaryArgs: AnalysisDetailsFragmentArguments,
        private val systemUtils: ISystemUtils,
        private val localisationUseCase: ILocalisationUseCase,
        private val dateTimeUseCase: IDateTimeUseCase,
        private val measurementsUseCase: IMeasurementsUseCase,
        private val context: Context,
        @BioAgeLastUpdateTime private val bioAgeLastUpdateTime: IPreference<Long>,
        @CardioAgeLastUpdateTime private val cardioAgeLastUpdateTime: IPreference<Long>,
        @MetabolicAgeLastUpdateTime private val metabolicAgeLastUpdateTime: IPreference<Long>,
        @MusclesAgeLastUpdateTime private val musclesAgeLastUpdateTime: IPreference<Long>,
        @VO2MaxLastUpdateTime private val cardioVO2MaxLastUpdateTime: IPreference<Long>,
        @RestingHeartRateLastUpdateTime private val cardioRestingHeartRateLastUpdateTime: IPreference<Long>,
        @BloodPressureLastUpdateTime private val cardioBloodPressureLastUpdateTime: IPreference<Long>,
        @WeightLastUpdateTime private val weightLastUpdateTime: IPreference<Long>,
        @BmiLastUpdateTime private val bmiLastUpdateTime: IPreference<Long>,
        @BodyFatLastUpdateTime private val bodyFatLastUpdateTime: IPreference<Long>,
        @WaistHipRatioLastUpdateTime private val waistHipRatioLastUpdateTime: IPreference<Long>,
        private val iAnalysisSummaryActionsListenerProvider: Provider<IAnalysisSummaryActionsListener>,
        private val iAnalysisMuscleImbalanceItemViewListenerProvider: Provider<IAnalysisMuscleImbalanceItemViewListener>,
        private val muscleBalanceDataHelper: MuscleBalanceDataHelper
) : MVPTransformAdapter<IAnalysisSummaryListAdapter.Payload>(), IAnalysisSummaryListAdapter {

    // Shared, mutable Calendar in the default zone and the app locale. isStartDateInCurrentPeriod
    // overwrites its time, and getEmptyChartDataText then formats whatever it holds, so the two
    // must run in that order.
    private val calendar by lazy { Calendar.getInstance(systemUtils.defaultTimezone(), localisationUseCase.locale) }
    // Colours are resolved from resources on first use, not at construction. They drive the
    // outdated text and the balance bar and label colours in createMuscleImbalanceViewModel.
    private val warningColor by lazy { ContextCompat.getColor(context, BaseR.color.warning) }
    private val darkGrey2Color by lazy { ContextCompat.getColor(context, BaseR.color.dark_gray_2) }
    private val analysisGreenColor by lazy { ContextCompat.getColor(context, R.color.analysis_green) }
    private val analysisRedColor by lazy { ContextCompat.getColor(context, R.color.analysis_red) }

    // Builds the flat item list in display order. The summary arguments come first, only when the
    // payload has them; for an exercise page the helper's rows follow, then one trailing item. A
    // null payload yields an empty list.
    override fun transformData(payload: IAnalysisSummaryListAdapter.Payload?): List<Any> {
        val result = mutableListOf<Any>()
        payload?.analysisSummaryAdapterArguments?.let {
            result.add(it)
        }
        // Same gate as in subadapters. Without a non-empty exercise code no imbalance rows are
        // added, and no subadapter exists to render them.
        if(summaryArgs.detailsArgument.analysisExerciseCode?.isNotEmpty() == true) {
            if (payload != null) {
                payload.analysisMuscleImbalances?.run {
                    // The helper first groups the imbalances by body region, then flattens that
                    // map into rows. Each row it returns is rendered by whichever subadapter
                    // matches its type.
                    val muscleBodyRegionsMap = muscleBalanceDataHelper.getMuscleBodyRegionsMap(this)
                    val resultDataList = muscleBalanceDataHelper.getResultDataList(muscleBodyRegionsMap)
                    result.addAll(resultDataList)
                    if (resultDataList.isNotEmpty()) {
                        // Appends the last row's agonistMuscle value, which the isString
                        // subadapter renders as the strength info card. The cast requires the last
                        // row to be an AnalysisMuscleImbalance; any other type throws
                        // ClassCastException. An empty row list adds nothing, so the info card is
                        // absent as well.
                        result.add((resultDataList.last() as AnalysisMuscleImbalance).agonistMuscle)
                    }
                }
            }
        }
        return result
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.isNestedScrollingEnabled = false
    }

    // Returns the payload last handed to the base adapter, so callers read back the state they
    // set.
    override fun getCurrentState(): IAnalysisSummaryListAdapter.Payload? = domainData

    // Items are matched to subadapters by type predicates. AnalysisSummaryAdapterArguments is
    // always handled; AnalysisMuscleImbalance, AnalysisHeaderItem and String are handled only on
    // an exercise page. Each subadapter pairs a view factory with a view-model builder and a
    // listener supplier.
    override fun subadapters() = mutableListOf(
            Subadapter.create(::isSummaryArguments,
                    Transformator.Functional(::AnalysisSummaryView,
                            { item, _ -> getAnalysisSummaryViewModel(item) }
                    ) { getSummaryActionsListener(it) })
    ).apply {
        // Must use the same condition as transformData, so every item it emits has a matching
        // subadapter.
        if(summaryArgs.detailsArgument.analysisExerciseCode?.isNotEmpty() == true) {
            add(
                    Subadapter.create(::isMuscleImbalance,
                            Transformator.Functional(::createMuscleImbalanceView,
                                    { item, _ -> createMuscleImbalanceViewModel(item) }
                            ) { getMuscleImbalanceViewListener(it) })
            )
            add(
                    Subadapter.create(::isHeaderItem,
                            Transformator.Functional(::createHeaderView,
                                    { item, _ -> createHeaderItem(item) }, { onHeaderItemAction(it) })
                    )
            )
            add(
                    Subadapter.create(::isString,
                            Transformator.Functional(::createStrengthInfoView,
                                    { item, _ -> createStrengthInfoViewModel(item) }, { onStrengthInfoAction(it) })
                    )
            )
        }
    }

    private fun isSummaryArguments(o: Any?) = o is AnalysisSummaryAdapterArguments
    // The listener is taken from the Provider on each call; the arguments item is not passed on to
    // it.
    private fun getSummaryActionsListener(arguments: AnalysisSummaryAdapterArguments) = iAnalysisSummaryActionsListenerProvider.get()

    private fun isMuscleImbalance(o: Any?) = o is AnalysisMuscleImbalance
    private fun createMuscleImbalanceView() = AnalysisMuscleImbalanceItemView()
    // Maps one imbalance to a row view model. The row counts as outdated when calculatedAt falls
    // before today minus three months in the current time zone. The colours follow the position
    // against the optimal range. Throws IllegalArgumentException when either muscle name is null
    // or matches no StrengthMuscleLabel constant.
    private fun createMuscleImbalanceViewModel(item: AnalysisMuscleImbalance,
                                                position: Int = 0
    ): AnalysisGroupMusclesDetailsItemViewModel {

        val imbalanceState = muscleBalanceDataHelper.calculateImbalanceState(item)
        // calculatedAt must be an ISO date-time with a time part; ISO_DATE_TIME rejects a bare
        // date with DateTimeParseException. Only the date written in the string is kept, with no
        // zone conversion.
        val calculatedDate = LocalDate.parse(item.calculatedAt, DateTimeFormatter.ISO_DATE_TIME)
        // The comparison is strict. With today on 15 May the cutoff is 15 February, so 14 February
        // is outdated and 15 February is not. minusMonths clamps to the end of the month, so 31
        // May gives the last day of February.
        val calculatedAtIsOutdated = calculatedDate.isBefore(
            systemUtils.currentTime().toLocalDate(systemUtils.currentTimeZoneId()).minusMonths(3)
        )

        val statusTextColor: Int
        val detailsText: String
        val isOutdated: Boolean

        // Outdated rows show a fixed text in the warning colour instead of the formatted date.
        if (calculatedAtIsOutdated) {
            statusTextColor = warningColor
            detailsText = context.getString(R.string.updated_more_than_3_months_ago)
            isOutdated = true
        } else {
            val stringDate = muscleBalanceDataHelper.formatCalculatedDate(calculatedDate)
            statusTextColor = darkGrey2Color
            detailsText = context.getString(R.string.updated_on_S, stringDate)
            isOutdated = false
        }

        // A missing muscle means position 0 together with a zero antagonist strength. A zero
        // antagonist at any other position is not treated as missing.
        val isMissingMuscle = item.position == 0 && item.antagonistStrengthValue == 0

        // The agonist side turns red below the start of the optimal range, except for a missing
        // muscle, which stays green.
        val agonistBalanceColor = when {
            // With an optimal range of 3..6, position 2 gives red and positions 3 and above give
            // green.
            item.position < item.optimalRangeStartPosition && !isMissingMuscle -> analysisRedColor
            else -> analysisGreenColor
        }
        // With an optimal range of 3..6, position 7 is red. Position 4 with a non-zero antagonist
        // is green. Position 0 with a zero antagonist falls through to grey.
        val antagonistBalanceColor = when {
            item.position > item.optimalRangeEndPosition -> analysisRedColor
            item.position > -1 && item.antagonistStrengthValue != 0 -> analysisGreenColor
            else -> darkGrey2Color
        }
        // With an optimal range of 3..6, positions 3 to 6 are green. Position 0 with a zero
        // antagonist is grey. Positions 2 or 7 in other cases are red.
        val currentLabelColor = when {
            item.position in item.optimalRangeStartPosition..item.optimalRangeEndPosition -> analysisGreenColor
            isMissingMuscle -> darkGrey2Color
            else -> analysisRedColor
        }

        // Status text, its colour and the description all derive from the same imbalanceState
        // computed above.
        val status = muscleBalanceDataHelper.getBalanceStatus(imbalanceState)
        val statusColor = muscleBalanceDataHelper.getStatusTextColor(imbalanceState)
        val description = muscleBalanceDataHelper.getBalanceDescription(item, imbalanceState)
        // Muscle names must equal a StrengthMuscleLabel constant name exactly, case included.
        // requireNotNull throws when there is no match.
        val agonistMuscleLabel = muscleBalanceDataHelper.getMuscleLabel(requireNotNull(item.agonistMuscle?.let { name -> StrengthMuscleLabel.values().firstOrNull { it.name == name } }))
        val antagonistMuscleLabel = muscleBalanceDataHelper.getMuscleLabel(requireNotNull(item.antagonistMuscle?.let { name -> StrengthMuscleLabel.values().firstOrNull { it.name == name } }))

        // Called once per side with the same state; only the boolean and the muscle name differ.
        val agonistMuscleIcon = muscleBalanceDataHelper.getMuscleIconRes(item.agonistMuscle, true, imbalanceState)
        val antagonistMuscleIcon = muscleBalanceDataHelper.getMuscleIconRes(item.antagonistMuscle, false, imbalanceState)
        val agonistMuscleValue = muscleBalanceDataHelper.formatWeight(item.agonistStrengthValue)
        val antagonistMuscleValue = muscleBalanceDataHelper.formatWeight(item.antagonistStrengthValue)

        // Built for every row, not only for missing ones; isMissingMuscle is passed alongside it.
        val missingMuscleText = context.getString(R.string.test_missing_muscle_S, muscleBalanceDataHelper.getMuscleLabel(requireNotNull(item.antagonistMuscle?.let { name -> StrengthMuscleLabel.values().firstOrNull { it.name == name } })))

        // Arguments are positional, so their order must match the
        // AnalysisGroupMusclesDetailsItemViewModel constructor. The range size and positions are
        // passed through unchanged from the item.
        return AnalysisGroupMusclesDetailsItemViewModel(
            status,
            statusColor,
            description,
            agonistMuscleLabel,
            antagonistMuscleLabel,
            null,
            agonistMuscleIcon,
            antagonistMuscleIcon,
            agonistMuscleValue,
            antagonistMuscleValue,
            detailsText,
            missingMuscleText,
            statusTextColor,
            agonistBalanceColor,
            antagonistBalanceColor,
            currentLabelColor,
            isOutdated,
            true,
            isMissingMuscle,
            item.rangeSize,
            item.optimalRangeStartPosition,
            item.optimalRangeEndPosition,
            item.position
        )
    }
    // Taken from the Provider on each call; the imbalance item is not passed on to it.
    private fun getMuscleImbalanceViewListener(imbalance: AnalysisMuscleImbalance) = iAnalysisMuscleImbalanceItemViewListenerProvider.get()

    private fun isHeaderItem(o: Any?) = o is AnalysisHeaderItem
    // The header uses a data-binding layout. createHeaderItem ignores the incoming item and always
    // returns a header with the muscle imbalance title and the flag set to true.
    private fun createHeaderView() = DataBindingView<AnalysisHeaderItem>(R.layout.analysis_muscle_imbalance_list_header)
    private fun createHeaderItem(item: AnalysisHeaderItem, position: Int = 0) = AnalysisHeaderItem(context.getString(R.string.muscle_imbalance), true)
    private fun onHeaderItemAction(item: AnalysisHeaderItem) {
    }

    private fun isString(o: Any?) = o is String
    private fun createStrengthInfoView() = DataBindingView<String>(R.layout.list_item_strength_info)
    // The String item only selects this card. Its text, icon and title come from the exercise code
    // in summaryArgs through muscleBalanceDataHelper.
    private fun createStrengthInfoViewModel(muscleName: String,
                                     position: Int = 0
    ): MeasurementDetailsViewModel {
        val exerciseCode = summaryArgs.detailsArgument.analysisExercise?.code
        return MeasurementDetailsViewModel(
            muscleBalanceDataHelper.getDescriptionTextRes(exerciseCode),
            muscleBalanceDataHelper.getDescriptionIconRes(exerciseCode),
            context.getString(R.string.about_S, muscleBalanceDataHelper.getDescriptionTitleRes(exerciseCode)),
            false,
            null,
            null,
            null
        )
    }
    private fun onStrengthInfoAction(item: String) {
    }



    // Builds the summary card. A line chart reads one series, chosen by page and subtype; the
    // blood-pressure candle chart reads the diastolic and systolic series. Both paths expand the
    // series over the whole date range, so index i is the i-th day on the monthly tab or the i-th
    // month otherwise. Each point also gets one marker string. Current value, unit, date text,
    // icon and visibility flags come from the helper methods below.
    private fun getAnalysisSummaryViewModel(arguments: AnalysisSummaryAdapterArguments): AnalysisSummaryViewModel {
        val historyArgs = summaryArgs.detailsArgument
        // Tab 0 is the monthly view with daily points; any other tab is the yearly view with
        // monthly points. getEmptyChartDataText reads the tab from arguments.isMonthlyTab instead.
        val isMonthlyTab = summaryArgs.tabPosition == 0
        val chartType = getChartType(historyArgs)
        val isLineChart = chartType == ChartType.LINE_CHART
        val lineMainValues = ArrayList<Entry>()
        val lineFakeValues = ArrayList<Entry>()
        val candleMainValues = ArrayList<CandleEntry>()
        val axisXLabels = ArrayList<String>()
        val markersString = ArrayList<String>()
        var dataListArgs: ArrayList<HistoricalViewAdapterItem>?
        var minValue = DEFAULT_MIN_VALUE
        var maxValue  = DEFAULT_MAX_VALUE
        if (isLineChart) {
            val dataListWrapper = getDataListWrapper(arguments, historyArgs)
            // The axis bounds come from the wrapper. With no wrapper, the defaults 0 and 20 are
            // used and dataListArgs becomes null, so every list stays empty.
            minValue = dataListWrapper?.minValue ?: DEFAULT_MIN_VALUE
            maxValue = dataListWrapper?.maxValue ?: DEFAULT_MAX_VALUE
            dataListArgs = fillAllDatesInPeriodWithValuesAndSortByDate(arguments.summaryDetails.rangeStart, arguments.summaryDetails.rangeEnd, isMonthlyTab, dataListWrapper)
            dataListArgs?.forEachIndexed {i, item ->
                val axisXPosition = i + 1
                // Zero marks a slot without a sample, so it is left out of the visible series; a
                // sample whose value is exactly 0 is left out the same way. The transparent fake
                // series gets every slot, so the x range spans the whole period.
                if (item.value != 0f) lineMainValues.add(Entry(i.toFloat(), item.value))
                lineFakeValues.add(Entry(i.toFloat(), 0f))
                // Labels are 1-based, so index 0 shows as 1 and label n is the n-th slot of the
                // range.
                axisXLabels.add(axisXPosition.toString())
                markersString.add(useCase.getMarkerData(item.date, isMonthlyTab))
            }
        } else {
            val systolicSummaryWrapper = arguments.summaryDetails.systolicSummary?.dataListWrapper
            val diastolicSummaryWrapper = arguments.summaryDetails.diastolicSummary?.dataListWrapper
            // The y range runs from the lowest diastolic value to the highest systolic value, so
            // both ends of every candle fit.
            minValue = diastolicSummaryWrapper?.minValue ?: DEFAULT_MIN_VALUE
            maxValue = systolicSummaryWrapper?.maxValue ?: DEFAULT_MAX_VALUE
            // Both series are expanded over the same range, so they have equal length and index i
            // is the same date in each. A missing systolic wrapper gives null here, and every high
            // value becomes 0.
            dataListArgs = fillAllDatesInPeriodWithValuesAndSortByDate(arguments.summaryDetails.rangeStart, arguments.summaryDetails.rangeEnd, isMonthlyTab, diastolicSummaryWrapper)
            val dataListSystolicArgs = fillAllDatesInPeriodWithValuesAndSortByDate(arguments.summaryDetails.rangeStart, arguments.summaryDetails.rangeEnd, isMonthlyTab, systolicSummaryWrapper)
            dataListArgs?.forEachIndexed {i, item ->
                val position = i + 1
                val valueLow = item.value
                val valueHigh = dataListSystolicArgs?.get(i)?.value.orZero().toFloat()
                // Each candle spans from the diastolic value to the systolic value for both shadow
                // and body. Slots without data still get a 0..0 candle, so candleMainValues has
                // one entry per slot whenever the diastolic wrapper exists.
                candleMainValues.add(CandleEntry(i.toFloat(), valueLow, valueHigh, valueLow, valueHigh))
                axisXLabels.add(position.toString())
                markersString.add(useCase.getMarkerData(item.date, isMonthlyTab))
            }
        }
        // At most one of the two checks can be true, because each also tests the chart type.
        val isChartDataExists = isLineChartDataExists(isLineChart, lineMainValues)
                || isCandleDataExists(isLineChart, candleMainValues)
        val currentData = getCurrentTimeText(arguments, historyArgs)
        val currentTimeZone = getCurrentTimeZone(arguments, historyArgs)
        val isButtonVisible = getButtonVisibility()
        // Only the line-chart flag is passed here. For a candle chart, the text therefore depends
        // only on whether the range start lies in the current period.
        val emptyChartDataText = getEmptyChartDataText(arguments, isLineChartDataExists(isLineChart, lineMainValues))
        // The empty-state view shows exactly when neither series has entries.
        val emptyChartVisible = isChartDataExists.not() && isChartDataExists.not()
        // The ChartViewModel always receives both the line data sets and the candle entries. A
        // candle chart has empty line lists, and a line chart has an empty candle list. X labels
        // are the 1-based slot numbers on the monthly tab; otherwise
        // useCase.initAxisXLabelsForYearlyTab builds them and gets null when no wrapper exists.
        // The last CurrentViewModel flag is true only off the BIO_AGE page, when a current value
        // and chart entries both exist.
        return AnalysisSummaryViewModel(
            isMonthlyTab,
            isButtonVisible,
            isLineChartDataExists(isLineChart, lineMainValues),
            isCandleDataExists(isLineChart, candleMainValues),
            emptyChartVisible,
            emptyChartDataText,
            ChartViewModel(
                getChartType(historyArgs),
                minValue,
                maxValue,
                listOf<ILineDataSet>(
                    useCase.getLineDataSet(lineMainValues, BrandingColorFactory.getMainDynamicColor(context)),
                    LineDataSet(lineFakeValues, "").apply { color = Color.TRANSPARENT }
                ),
                candleMainValues,
                if (isMonthlyTab) axisXLabels else useCase.initAxisXLabelsForYearlyTab(dataListArgs)),
            MarkerViewModel(
                getMarkerUnit(historyArgs),
                getNumbersAfterDotsInMarker(historyArgs),
                markersString
            ),
            CurrentViewModel(
                getCurrentLabel(historyArgs),
                getCurrentValue(arguments, historyArgs).orEmpty(),
                if(isCurrentValueExists(arguments, historyArgs)) {
                    // The unit is attached whenever getCurrentValue is non-empty. That includes
                    // the outdated placeholder, so an outdated value still shows its unit.
                    getCurrentUnit(historyArgs)
                } else "",
                getDateTimeOrEmptyText(arguments, historyArgs, currentData, currentTimeZone),
                !isOutdatedState(arguments, historyArgs),
                isCurrentValueExists(arguments, historyArgs),
                historyArgs.pageType != OverviewPageType.BIO_AGE && (isCurrentValueExists(arguments, historyArgs) && (isLineChartDataExists(isLineChart, lineMainValues) || isCandleDataExists(isLineChart, candleMainValues)))
            ),
            HistoricalIconViewModel(
                getIconRes(historyArgs.ageType),
                historyArgs.analysisExercise?.icons?.firstOrNull().orEmpty(),
                isIconVisible(historyArgs)
            )
        )
    }

    // Shown for every exercise page and for each single bio age, but not for the total bio age.
    private fun isIconVisible(historyArgs: AnalysisDetailsArgument) = historyArgs.pageType == OverviewPageType.MUSCLES || (historyArgs.pageType == OverviewPageType.BIO_AGE && historyArgs.ageType != AgeType.TOTAL_BIO_AGE)

    @DrawableRes
    private fun getIconRes(ageType: AgeType?) = when (ageType) {
        AgeType.MUSCLE_AGE -> BaseR.drawable.ic_egym_muscles
        AgeType.METABOLIC_AGE -> BaseR.drawable.ic_egym_metabolic_age
        AgeType.CARDIO_AGE -> BaseR.drawable.ic_egym_cardio
        AgeType.FLEX_AGE -> R.drawable.ic_analysis_flex_24dp
        else -> BaseR.drawable.bg_transparent
    }

    // Decimal places for marker values: weight uses 0 in imperial and 2 in metric, BMI 1, other
    // metabolic types 2, VO2max 1, and other cardio types 0. Exercise strength follows the weight
    // rule, and bio age and any other page use 0.
    private fun getNumbersAfterDotsInMarker(historyArgs: AnalysisDetailsArgument) = when (historyArgs.pageType) {
        OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
            MetabolicType.WEIGHT -> if(measurementsUseCase.isImperial()) 0 else 2
            MetabolicType.BMI -> 1
            else -> 2
        }
        OverviewPageType.CARDIO -> if(historyArgs.cardioType == CardioType.VO2MAX) 1 else 0
        OverviewPageType.MUSCLES -> if(measurementsUseCase.isImperial()) 0 else 2
        else -> 0
    }

    // The action button is hidden on bio age pages. On exercise pages it shows only when the
    // exercise allows a manual test, and it is hidden when no exercise is attached. Every other
    // page shows it.
    private fun getButtonVisibility() = summaryArgs.detailsArgument.let {
        when (it.pageType) {
            OverviewPageType.MUSCLES -> it.analysisExercise?.availableForManualTest ?: false
            OverviewPageType.BIO_AGE -> false
            else -> true
        }
    }

    // Expands a sparse series into one item per step from start to end date, end included. Each
    // step is a day on the monthly tab and a month otherwise. A null wrapper gives null, which the
    // caller treats as no points. Example: a monthly range from the 1st to the 30th yields 30
    // items; a yearly range from 1 January to 1 December yields 12.
    private fun fillAllDatesInPeriodWithValuesAndSortByDate(startDateString: String,
                                                            endDateString: String,
                                                            isMonthlyTab: Boolean,
                                                            dataListWrapper: IDataListWrapper?): ArrayList<HistoricalViewAdapterItem>? {
        if (dataListWrapper == null) return null
        val calendarShift = if (isMonthlyTab) Calendar.DAY_OF_MONTH else Calendar.MONTH
        val dataArrayList = ArrayList<HistoricalViewAdapterItem>()
        // A Calendar local to this call, separate from the shared field, so stepping it has no
        // effect elsewhere. Both ends are parsed and cast to the default zone, so stepping and
        // comparing happen in one zone.
        val calendar = Calendar.getInstance(systemUtils.defaultTimezone(), localisationUseCase.locale).apply { time = ISO8601DateFormatter.parseDateAndCastToTimezone(startDateString, systemUtils.defaultTimezone()) }
        val endDate = ISO8601DateFormatter.parseDateAndCastToTimezone(endDateString, systemUtils.defaultTimezone())
        var startDate = calendar.time
        // If endDate lies before the start, the list is empty. On the yearly tab each month step
        // keeps the current day of month. A start on the 31st is clamped at the first shorter
        // month and keeps that smaller day for every later step.
        while (startDate.before(endDate) || startDate == endDate) {
            val value = getValueOrZero(dataListWrapper.listInDoubles, calendar)
            dataArrayList.add(HistoricalViewAdapterItem(startDate, value))
            calendar.add(calendarShift, 1)
            startDate = calendar.time
        }
        return dataArrayList
    }

    // Matches the calendar's date, formatted without time, against each sample's date string, so
    // samples must use the same format. When several samples share a date the first wins; no match
    // gives 0. On the yearly tab only a sample dated on the exact stepped day is picked up, such
    // as the 1st when the range starts on the 1st.
    private fun getValueOrZero(samples: ArrayList<SummaryChartItemDouble>, calendar: Calendar): Float {
        val matches = mutableListOf<SummaryChartItemDouble>()

        val targetDate = ISO8601DateFormatter.formatDateWithoutTime(calendar.time)
        samples.filterTo(matches) { it.date == targetDate }

        return if (matches.isNotEmpty()) matches[0].value.toFloat() else 0f
    }

    private fun isLineChartDataExists(isLineChart: Boolean, data: List<Entry>) = isLineChart && data.isNotEmpty()
    private fun isCandleDataExists(isLineChart: Boolean, data: List<CandleEntry>) = !isLineChart && data.isNotEmpty()

    // Only the cardio blood-pressure subtype uses a candle chart. Every other page, including
    // unknown subtypes, draws a line chart.
    private fun getChartType(historyArgs: AnalysisDetailsArgument) = when {
        historyArgs.pageType == OverviewPageType.CARDIO && historyArgs.cardioType == CardioType.BLOOD_PRESSURE -> ChartType.CANDLE_CHART
        else -> ChartType.LINE_CHART
    }

    // A line chart with data, or any period other than the current one, gets the plain text. The
    // current period without line data gets the variant that names its month or year, formatted
    // from the shared calendar.
    private fun getEmptyChartDataText(arguments: AnalysisSummaryAdapterArguments,
                                      isChartDataExists: Boolean): String {
        // This call must come before the formatting below: it leaves rangeStart in the shared
        // calendar that the else branch formats.
        val isDateInCurrentPeriod = isStartDateInCurrentPeriod(arguments.summaryDetails.rangeStart, arguments.isMonthlyTab)
        return when {
            isChartDataExists || !isDateInCurrentPeriod -> context.getString(R.string.no_data_for_this_time_period)
            else -> context.getString(R.string.no_data_for_this_time_period_S,
                    dateTimeUseCase.formatDate(calendar.time,
                            systemUtils.defaultTimezone(),
                            if (arguments.isMonthlyTab) DateTimeUseCase.FormattingType.DATE_MONTH else DateTimeUseCase.FormattingType.DATE_YEAR,
                            localisationUseCase.locale
                    ))
        }
    }

    private fun isStartDateInCurrentPeriod(rangeStart: String, isMonthlyTab: Boolean): Boolean {
        // Mutates the shared calendar. It starts from the current time, afterwards it holds
        // rangeStart, and getEmptyChartDataText formats that date. With MONTH_PATTERN only the
        // month name is compared, so a March range start matches any current March. With
        // YEAR_PATTERN the four-digit year is compared.
        calendar.timeInMillis = systemUtils.currentTime()
        // Moving to day 1 of the month or year does not change the formatted month name or year;
        // the comparison relies only on the pattern.
        calendar.set(if (isMonthlyTab) Calendar.DAY_OF_MONTH else Calendar.DAY_OF_YEAR, 1)
        // Locale.US fixes the month names, so the comparison does not depend on the user's
        // language. Both dates are formatted with this one instance and zone.
        val dateFormat = SimpleDateFormat(if (isMonthlyTab) MONTH_PATTERN else YEAR_PATTERN, Locale.US).apply {
            timeZone = systemUtils.defaultTimezone()
        }
        val formattedCurrentDate = dateFormat.format(Date(calendar.timeInMillis))
        calendar.time = ISO8601DateFormatter.parseDateAndCastToTimezone(rangeStart, systemUtils.defaultTimezone())
        // DateFormat.format(Object) accepts a Number as milliseconds, so the Long works here just
        // as the Date above does.
        val formattedStartDate = dateFormat.format(calendar.timeInMillis)
        return formattedStartDate == formattedCurrentDate
    }

    // Date text for the current value. It is "..." while outdated, and "-" when no value exists.
    // When a value exists, it is the creation time formatted in the value's own zone, or empty if
    // that time is missing.
    private fun getDateTimeOrEmptyText(arguments: AnalysisSummaryAdapterArguments,
                                       historyArgs: AnalysisDetailsArgument,
                                       currentString: String?,
                                       timeZone: TimeZone): String {
        return if (isOutdatedState(arguments, historyArgs)) {
            "..."
        }
        else if (isCurrentValueExists(arguments, historyArgs)) {
            currentString?.let { useCase.getCurrentDataText(it, timeZone) }.orEmpty()
        } else {
            "-"
        }
    }


    // A value exists when getCurrentValue returns non-empty text. The outdated placeholder counts,
    // and the exercise page always counts, because its formatted number is never empty.
    private fun isCurrentValueExists(arguments: AnalysisSummaryAdapterArguments,
                                     historyArgs: AnalysisDetailsArgument) = !(getCurrentValue(arguments, historyArgs).isNullOrEmpty())

    // Chooses the series for the line chart. Weight, and every page not listed (including the
    // exercise page), go through the weight unit conversion. BMI, body fat, waist-hip ratio,
    // VO2max, resting heart rate and bio ages are used as stored. Blood pressure and unknown
    // subtypes give null, which leaves the line chart empty.
    private fun getDataListWrapper(arguments: AnalysisSummaryAdapterArguments,
                                   historyArgs: AnalysisDetailsArgument): IDataListWrapper? {
        val summaryDetails = arguments.summaryDetails
        return when (historyArgs.pageType) {
            OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
                MetabolicType.WEIGHT -> convertWrapperToUserUnit(summaryDetails.weightSummary?.dataListWrapper)
                MetabolicType.BMI -> summaryDetails.bmiSummary?.dataListWrapper
                MetabolicType.BODY_FAT -> summaryDetails.bodyFatSummary?.dataListWrapper
                MetabolicType.WAIST_HIP_RATIO -> summaryDetails.waistHipRatioSummary?.dataListWrapper
                else -> null
            }
            OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
                CardioType.VO2MAX -> summaryDetails.vo2MaxSummary?.dataListWrapper
                CardioType.RESTING_HEART_RATE -> summaryDetails.restingHeartRateSummary?.dataListWrapper
                else -> null
            }
            OverviewPageType.BIO_AGE -> when (historyArgs.ageType) {
                AgeType.MUSCLE_AGE -> summaryDetails.muscleBioAgeSummary
                AgeType.METABOLIC_AGE -> summaryDetails.metabolicBioAgeSummary
                AgeType.CARDIO_AGE -> summaryDetails.cardioBioAgeSummary
                AgeType.FLEX_AGE -> summaryDetails.flexBioAgeSummary
                AgeType.TOTAL_BIO_AGE -> summaryDetails.totalBioAgeSummary
                else -> null
            }
            else -> convertWrapperToUserUnit(summaryDetails.dataListWrapper)
        }
    }

    // Builds a new wrapper in which every sample's value runs through
    // useCase.getWeightValueInUserUnit, with each date kept. Values are narrowed to Float before
    // conversion. Returns null when the wrapper or its list is null.
    private fun convertWrapperToUserUnit(wrapper: IDataListWrapper?): IDataListWrapper? {
        val convertedListDouble = wrapper?.listInDoubles?.let {
            ArrayList<SummaryChartItemDouble>().apply {
                it.forEach { userListItem ->
                    add(SummaryChartItemDouble(userListItem.date, useCase.getWeightValueInUserUnit(userListItem.value.toFloat()).toDouble()))
                }
            }
        }
        return convertedListDouble?.let { DataListWrapperDouble(it) }
    }

    // Current value text by page and subtype. When isOutdatedState is true it returns "..." before
    // any formatting. Unmatched pages and subtypes give an empty string, which
    // isCurrentValueExists reads as no value.
    private fun getCurrentValue(arguments: AnalysisSummaryAdapterArguments,
                                historyArgs: AnalysisDetailsArgument): String? {
        if (isOutdatedState(arguments, historyArgs)) {
            return "..."
        }
        val summaryDetails = arguments.summaryDetails
        return when (historyArgs.pageType) {
            OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
                // toFloat throws NumberFormatException on a non-numeric string; a null value stays
                // null.
                MetabolicType.WEIGHT -> summaryDetails.weightSummary?.currentAttribute?.current?.valueAsString?.let { useCase.getWeightValueInUserUnit(it.toFloat()) }
                MetabolicType.BMI -> formatDoubleValue(summaryDetails.bmiSummary?.currentAttribute?.current?.valueAsString, numbersAfterDot = 1)
                MetabolicType.BODY_FAT -> formatDoubleValue(summaryDetails.bodyFatSummary?.currentAttribute?.current?.valueAsString, numbersAfterDot = 1)
                MetabolicType.WAIST_HIP_RATIO -> formatDoubleValue(summaryDetails.waistHipRatioSummary?.currentAttribute?.current?.valueAsString, numbersAfterDot = 2)
                else -> ""
            }
            OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
                CardioType.VO2MAX -> formatDoubleValue(summaryDetails.vo2MaxSummary?.currentAttribute?.current?.valueAsString,numbersAfterDot = 2)
                // Resting heart rate is shown as stored, without number formatting.
                CardioType.RESTING_HEART_RATE -> summaryDetails.restingHeartRateSummary?.currentAttribute?.current?.valueAsString
                // Blood pressure needs both values; with only one of them present the text is
                // empty.
                CardioType.BLOOD_PRESSURE -> getBloodPressureText(diastolic = summaryDetails.diastolicSummary?.currentAttribute?.current?.valueAsString, systolic = summaryDetails.systolicSummary?.currentAttribute?.current?.valueAsString)
                else -> ""
            }
            // A missing strength value becomes 0, which is converted and formatted too. This
            // branch therefore never returns empty text: it is a number rounded to whole units in
            // the app locale.
            OverviewPageType.MUSCLES -> String.format(localisationUseCase.locale, "%.0f", measurementsUseCase.getWeightValue(summaryDetails.currentSet?.strengthCurrent?.valueAsString?.toFloat() ?: 0f))
            OverviewPageType.BIO_AGE -> when (historyArgs.ageType) {
                AgeType.MUSCLE_AGE -> summaryDetails.currentSet?.muscleBioAgeCurrent?.valueAsString
                AgeType.METABOLIC_AGE -> summaryDetails.currentSet?.metabolicBioAgeCurrent?.valueAsString
                AgeType.CARDIO_AGE -> summaryDetails.currentSet?.cardioBioAgeCurrent?.valueAsString
                AgeType.FLEX_AGE -> summaryDetails.currentSet?.flexBioAgeCurrent?.valueAsString
                AgeType.TOTAL_BIO_AGE -> summaryDetails.currentSet?.totalBioAgeCurrent?.valueAsString
                else -> ""
            }
            else -> ""
        }
    }

    private fun formatDoubleValue(valueAsString: String?, numbersAfterDot: Int) =
            if (valueAsString != "0.0" && valueAsString != null) {
                NumberFormat.getInstance(Locale.US).apply {
                    isGroupingUsed = false
                    maximumFractionDigits = numbersAfterDot
                }.format(valueAsString.toDoubleOrNull())
            } else {
                ""
            }

    // Marks the current value as outdated per metric by comparing its creation time with that
    // metric's last-update time, which is 0 when unset. The exercise page, flex age and unknown
    // subtypes are never outdated. For blood pressure the diastolic value is checked here, while
    // the date text and zone read the systolic value.
    private fun isOutdatedState(arguments: AnalysisSummaryAdapterArguments,
                                historyArgs: AnalysisDetailsArgument): Boolean {
        val summaryDetails = arguments.summaryDetails
        return when (historyArgs.pageType) {
            OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
                MetabolicType.WEIGHT -> isValueLoading(summaryDetails.weightSummary?.currentAttribute?.current, weightLastUpdateTime.get().orZero())
                MetabolicType.BMI -> isValueLoading(summaryDetails.bmiSummary?.currentAttribute?.current, bmiLastUpdateTime.get().orZero())
                MetabolicType.BODY_FAT -> isValueLoading(summaryDetails.bodyFatSummary?.currentAttribute?.current, bodyFatLastUpdateTime.get().orZero())
                MetabolicType.WAIST_HIP_RATIO -> isValueLoading(summaryDetails.waistHipRatioSummary?.currentAttribute?.current, waistHipRatioLastUpdateTime.get().orZero())
                else -> false
            }
            OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
                CardioType.VO2MAX -> isValueLoading(summaryDetails.vo2MaxSummary?.currentAttribute?.current, cardioVO2MaxLastUpdateTime.get().orZero())
                CardioType.RESTING_HEART_RATE -> isValueLoading(summaryDetails.restingHeartRateSummary?.currentAttribute?.current, cardioRestingHeartRateLastUpdateTime.get().orZero())
                CardioType.BLOOD_PRESSURE -> isValueLoading(summaryDetails.diastolicSummary?.currentAttribute?.current, cardioBloodPressureLastUpdateTime.get().orZero())
                else -> false
            }
            OverviewPageType.MUSCLES -> false
            OverviewPageType.BIO_AGE -> when (historyArgs.ageType) {
                AgeType.MUSCLE_AGE -> isValueLoading(summaryDetails.currentSet?.muscleBioAgeCurrent, musclesAgeLastUpdateTime.get().orZero())
                AgeType.METABOLIC_AGE -> isValueLoading(summaryDetails.currentSet?.metabolicBioAgeCurrent, metabolicAgeLastUpdateTime.get().orZero())
                AgeType.CARDIO_AGE -> isValueLoading(summaryDetails.currentSet?.cardioBioAgeCurrent, cardioAgeLastUpdateTime.get().orZero())
                AgeType.TOTAL_BIO_AGE -> isValueLoading(summaryDetails.currentSet?.totalBioAgeCurrent, bioAgeLastUpdateTime.get().orZero())
                else -> false
            }
            else -> false
        }
    }

    // False when the value or its creation time is missing; otherwise the result comes entirely
    // from OutdatedAgeUtils.isDataOutdated.
    private fun isValueLoading(value: IProgressValue?, lastAddedTime: Long) = value?.createdAtTime?.let {
        OutdatedAgeUtils.isDataOutdated(it, lastAddedTime)
    } == true

    // Raw creation time of the current value, later passed to getDateTimeOrEmptyText. Null for
    // unknown pages and subtypes.
    private fun getCurrentTimeText(arguments: AnalysisSummaryAdapterArguments,
                                   historyArgs: AnalysisDetailsArgument): String? {
        val summaryDetails = arguments.summaryDetails
        return when (historyArgs.pageType) {
            OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
                MetabolicType.WEIGHT -> summaryDetails.weightSummary?.currentAttribute?.current?.createdAtTime
                MetabolicType.BMI -> summaryDetails.bmiSummary?.currentAttribute?.current?.createdAtTime
                MetabolicType.BODY_FAT -> summaryDetails.bodyFatSummary?.currentAttribute?.current?.createdAtTime
                MetabolicType.WAIST_HIP_RATIO -> summaryDetails.waistHipRatioSummary?.currentAttribute?.current?.createdAtTime
                else -> null
            }
            OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
                CardioType.VO2MAX -> summaryDetails.vo2MaxSummary?.currentAttribute?.current?.createdAtTime
                CardioType.RESTING_HEART_RATE -> summaryDetails.restingHeartRateSummary?.currentAttribute?.current?.createdAtTime
                CardioType.BLOOD_PRESSURE -> summaryDetails.systolicSummary?.currentAttribute?.current?.createdAtTime
                else -> null
            }
            OverviewPageType.MUSCLES -> summaryDetails.currentSet?.strengthCurrent?.createdAtTime
            OverviewPageType.BIO_AGE -> when (historyArgs.ageType) {
                AgeType.MUSCLE_AGE -> summaryDetails.currentSet?.muscleBioAgeCurrent?.createdAtTime
                AgeType.METABOLIC_AGE -> summaryDetails.currentSet?.metabolicBioAgeCurrent?.createdAtTime
                AgeType.CARDIO_AGE -> summaryDetails.currentSet?.cardioBioAgeCurrent?.createdAtTime
                AgeType.FLEX_AGE -> summaryDetails.currentSet?.flexBioAgeCurrent?.createdAtTime
                AgeType.TOTAL_BIO_AGE -> summaryDetails.currentSet?.totalBioAgeCurrent?.createdAtTime
                else -> null
            }
            else -> null
        }
    }

    // Zone for formatting the current value's time. It is the value's own zone ID when a value
    // exists, the outdated placeholder included; otherwise it is the device default.
    // TimeZone.getTimeZone returns GMT for an ID it does not recognise.
    private fun getCurrentTimeZone(arguments: AnalysisSummaryAdapterArguments,
                                   historyArgs: AnalysisDetailsArgument): TimeZone {
        val summaryDetails = arguments.summaryDetails
        return if (isCurrentValueExists(arguments, historyArgs)) {
            when (historyArgs.pageType) {
                OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
                    MetabolicType.WEIGHT -> TimeZone.getTimeZone(summaryDetails.weightSummary?.currentAttribute?.current?.timeZone)
                    MetabolicType.BMI -> TimeZone.getTimeZone(summaryDetails.bmiSummary?.currentAttribute?.current?.timeZone)
                    MetabolicType.BODY_FAT -> TimeZone.getTimeZone(summaryDetails.bodyFatSummary?.currentAttribute?.current?.timeZone)
                    MetabolicType.WAIST_HIP_RATIO -> TimeZone.getTimeZone(summaryDetails.waistHipRatioSummary?.currentAttribute?.current?.timeZone)
                    else -> systemUtils.defaultTimezone()
                }
                OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
                    CardioType.VO2MAX -> TimeZone.getTimeZone(summaryDetails.vo2MaxSummary?.currentAttribute?.current?.timeZone)
                    CardioType.RESTING_HEART_RATE -> TimeZone.getTimeZone(summaryDetails.restingHeartRateSummary?.currentAttribute?.current?.timeZone)
                    CardioType.BLOOD_PRESSURE -> TimeZone.getTimeZone(summaryDetails.systolicSummary?.currentAttribute?.current?.timeZone)
                    else -> systemUtils.defaultTimezone()
                }
                OverviewPageType.MUSCLES -> TimeZone.getTimeZone(summaryDetails.currentSet?.strengthCurrent?.timeZone)
                OverviewPageType.BIO_AGE -> when (historyArgs.ageType) {
                    AgeType.MUSCLE_AGE -> TimeZone.getTimeZone(summaryDetails.currentSet?.muscleBioAgeCurrent?.timeZone)
                    AgeType.METABOLIC_AGE -> TimeZone.getTimeZone(summaryDetails.currentSet?.metabolicBioAgeCurrent?.timeZone)
                    AgeType.CARDIO_AGE -> TimeZone.getTimeZone(summaryDetails.currentSet?.cardioBioAgeCurrent?.timeZone)
                    AgeType.FLEX_AGE -> TimeZone.getTimeZone(summaryDetails.currentSet?.flexBioAgeCurrent?.timeZone)
                    AgeType.TOTAL_BIO_AGE -> TimeZone.getTimeZone(summaryDetails.currentSet?.totalBioAgeCurrent?.timeZone)
                    else -> systemUtils.defaultTimezone()
                }
                else -> systemUtils.defaultTimezone()
            }
        } else {
            systemUtils.defaultTimezone()
        }
    }

    // Unit appended to marker values. It matches getCurrentUnit, except on bio age pages, where
    // the marker uses a short fixed unit instead of a plural.
    private fun getMarkerUnit(historyArgs: AnalysisDetailsArgument) = when (historyArgs.pageType) {
        OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
            MetabolicType.WEIGHT -> measurementsUseCase.getWeightUnit()
            MetabolicType.BODY_FAT -> "%"
            else -> ""
        }
        OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
            CardioType.VO2MAX -> context.getString(R.string.unit_vo2max)
            CardioType.RESTING_HEART_RATE -> context.getString(R.string.unit_bpm)
            else -> ""
        }
        OverviewPageType.MUSCLES -> measurementsUseCase.getWeightUnit()
        OverviewPageType.BIO_AGE -> context.getString(R.string.unit_bio_age_short)
        else -> ""
    }

    // Title above the current value. Exercise pages use the exercise label, which is empty when no
    // exercise is attached.
    private fun getCurrentLabel(historyArgs: AnalysisDetailsArgument) = when (historyArgs.pageType) {
        OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
            MetabolicType.WEIGHT -> context.getString(R.string.weight)
            MetabolicType.BMI -> context.getString(R.string.body_mass_index)
            MetabolicType.BODY_FAT -> context.getString(R.string.body_fat)
            MetabolicType.WAIST_HIP_RATIO -> context.getString(R.string.waist_hip_ratio)
            else -> ""
        }
        OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
            CardioType.VO2MAX -> context.getString(R.string.vo2max)
            CardioType.RESTING_HEART_RATE -> context.getString(R.string.resting_hr)
            CardioType.BLOOD_PRESSURE -> context.getString(R.string.blood_pressure)
            else -> ""
        }
        OverviewPageType.MUSCLES -> historyArgs.analysisExercise?.label.orEmpty()
        OverviewPageType.BIO_AGE -> when (historyArgs.ageType) {
            AgeType.MUSCLE_AGE -> context.getString(R.string.strength)
            AgeType.METABOLIC_AGE -> context.getString(R.string.metabolism)
            AgeType.CARDIO_AGE -> context.getString(R.string.cardio)
            AgeType.FLEX_AGE -> context.getString(R.string.flexibility)
            AgeType.TOTAL_BIO_AGE -> context.getString(R.string.bio_age)
            else -> ""
        }
        else -> ""
    }

    // Switches on summaryArgs.detailsArgument.pageType and reads bio ages from
    // summaryArgs.analysisSummaryDetails, not from the payload arguments, so the plural follows
    // the values held in summaryArgs.
    private fun getCurrentUnit(historyArgs: AnalysisDetailsArgument) = when (summaryArgs.detailsArgument.pageType) {
        OverviewPageType.METABOLIC -> when (historyArgs.metabolicType) {
            MetabolicType.WEIGHT -> measurementsUseCase.getWeightUnit()
            MetabolicType.BODY_FAT -> "%"
            else -> ""
        }
        OverviewPageType.CARDIO -> when (historyArgs.cardioType) {
            CardioType.VO2MAX -> context.getString(R.string.unit_vo2max)
            CardioType.RESTING_HEART_RATE -> context.getString(R.string.unit_bpm)
            else -> ""
        }
        OverviewPageType.MUSCLES -> measurementsUseCase.getWeightUnit()
        // The plural form depends on the integer age, such as 1 or 42. valueAsString must parse as
        // an Int: a decimal string such as "42.5" throws NumberFormatException, and a missing
        // value uses 0.
        OverviewPageType.BIO_AGE -> context.resources.getQuantityString(R.plurals.D_years_without_substitution, when (historyArgs.ageType) {
            AgeType.MUSCLE_AGE -> summaryArgs.analysisSummaryDetails.currentSet?.muscleBioAgeCurrent?.valueAsString?.toInt() ?: 0
            AgeType.METABOLIC_AGE -> summaryArgs.analysisSummaryDetails.currentSet?.metabolicBioAgeCurrent?.valueAsString?.toInt() ?: 0
            AgeType.CARDIO_AGE -> summaryArgs.analysisSummaryDetails.currentSet?.cardioBioAgeCurrent?.valueAsString?.toInt() ?: 0
            AgeType.FLEX_AGE -> summaryArgs.analysisSummaryDetails.currentSet?.flexBioAgeCurrent?.valueAsString?.toInt() ?: 0
            AgeType.TOTAL_BIO_AGE -> summaryArgs.analysisSummaryDetails.currentSet?.totalBioAgeCurrent?.valueAsString?.toInt() ?: 0
            else -> 0
        })
        else -> ""
    }

    // Systolic comes first, so "120" and "80" give "120/80". Either value null or empty gives an
    // empty string, which marks the value as absent.
    private fun getBloodPressureText(diastolic: String?, systolic: String?) =
            if (!systolic.isNullOrEmpty() && !diastolic.isNullOrEmpty()) {
                "$systolic/$diastolic"
            } else {
                ""
            }

    companion object {
        /**
         * Fallback y-axis bounds, used when a chart has no wrapper.
         */
        const val DEFAULT_MAX_VALUE = 20
        const val DEFAULT_MIN_VALUE = 0
        /**
         * Used only to compare the range start with the current period: MONTH_PATTERN gives the
         * full month name and YEAR_PATTERN the four-digit year.
         */
        const val MONTH_PATTERN = "MMMM"
        const val YEAR_PATTERN = "yyyy"
    }
}
