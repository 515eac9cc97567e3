package com.tortevo.mobile.analysis.client.dto

/** The samples of one value over a period, one per day or month, with their bounds. */
interface IDataListWrapper {
    val listInDoubles: ArrayList<SummaryChartItemDouble>
    val minValue: Int?
    val maxValue: Int?
}

/** One sample: its date ("2024-03-05"; the first day of a month stands for the month) and value. */
data class SummaryChartItemDouble(val date: String, val value: Double)

/** Samples whose bounds are those of their values, rounded outwards; none without samples. */
data class DataListWrapperDouble(override val listInDoubles: ArrayList<SummaryChartItemDouble>) : IDataListWrapper {
    override val minValue: Int?
        get() = listInDoubles.minOfOrNull { it.value }?.let { kotlin.math.floor(it).toInt() }

    override val maxValue: Int?
        get() = listInDoubles.maxOfOrNull { it.value }?.let { kotlin.math.ceil(it).toInt() }
}
