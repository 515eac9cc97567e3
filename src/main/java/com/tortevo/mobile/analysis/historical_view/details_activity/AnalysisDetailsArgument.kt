package com.tortevo.mobile.analysis.historical_view.details_activity

import android.os.Parcelable
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.model.AnalysisExercise
import com.tortevo.mobile.analysis.model.CardioType
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.model.OverviewPageType
import kotlinx.parcelize.Parcelize

/** What the history screen shows: a page, and the measurement, body age or exercise of it. */
@Parcelize
data class AnalysisDetailsArgument(
    val pageType: OverviewPageType,
    val metabolicType: MetabolicType?,
    val cardioType: CardioType?,
    val ageType: AgeType?,
    val analysisExercise: AnalysisExercise?,
) : Parcelable {
    val analysisExerciseCode: String?
        get() = analysisExercise?.code
}
