package com.tortevo.mobile.analysis.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A strength machine exercise whose results the analysis shows, by its code. */
@Parcelize
data class AnalysisExercise(
    val code: String?,
    val label: String? = null,
    val icons: List<String>? = null,
    val availableForManualTest: Boolean? = null,
) : Parcelable
