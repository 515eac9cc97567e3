package com.tortevo.mobile.analysis.historical_view.details_activity.adapter

import com.tortevo.mobile.analysis.client.dto.AnalysisSummaryDetails
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument

/** One tab of the history screen: what it shows, its position (0 is the month) and its data. */
data class AnalysisDetailsFragmentArguments(
    val detailsArgument: AnalysisDetailsArgument,
    val tabPosition: Int,
    val analysisSummaryDetails: AnalysisSummaryDetails,
)
