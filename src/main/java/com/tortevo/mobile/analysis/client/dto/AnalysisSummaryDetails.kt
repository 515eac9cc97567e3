package com.tortevo.mobile.analysis.client.dto

/**
 * The analysis of a member over a period from [rangeStart] to [rangeEnd] (ISO dates): the samples
 * and latest value of each measurement, the samples of each body age, and the strength samples of
 * the exercise it was asked for ([dataListWrapper]), with the latest values in [currentSet].
 */
data class AnalysisSummaryDetails(
    val rangeStart: String,
    val rangeEnd: String,
    val weightSummary: AttributeSummary? = null,
    val bmiSummary: AttributeSummary? = null,
    val bodyFatSummary: AttributeSummary? = null,
    val waistHipRatioSummary: AttributeSummary? = null,
    val vo2MaxSummary: AttributeSummary? = null,
    val restingHeartRateSummary: AttributeSummary? = null,
    val systolicSummary: AttributeSummary? = null,
    val diastolicSummary: AttributeSummary? = null,
    val muscleBioAgeSummary: DataListWrapperDouble? = null,
    val metabolicBioAgeSummary: DataListWrapperDouble? = null,
    val cardioBioAgeSummary: DataListWrapperDouble? = null,
    val flexBioAgeSummary: DataListWrapperDouble? = null,
    val totalBioAgeSummary: DataListWrapperDouble? = null,
    val dataListWrapper: DataListWrapperDouble? = null,
    val currentSet: CurrentSet? = null,
) {

    /** The samples of one measurement and its latest value. */
        data class AttributeSummary(
        val dataListWrapper: DataListWrapperDouble? = null,
        val currentAttribute: CurrentAttribute? = null,
    )

    data class CurrentAttribute(val current: ProgressValue? = null)

    /** The latest strength of the exercise and the latest body ages. */
    data class CurrentSet(
        val strengthCurrent: ProgressValue? = null,
        val muscleBioAgeCurrent: ProgressValue? = null,
        val metabolicBioAgeCurrent: ProgressValue? = null,
        val cardioBioAgeCurrent: ProgressValue? = null,
        val flexBioAgeCurrent: ProgressValue? = null,
        val totalBioAgeCurrent: ProgressValue? = null,
    )
}
