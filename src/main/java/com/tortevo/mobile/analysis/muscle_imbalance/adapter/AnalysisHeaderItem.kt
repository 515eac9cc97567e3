/*
 * Header row data: a body region label and a nullable gameday flag.
 */
package com.tortevo.mobile.analysis.muscle_imbalance.adapter

data class AnalysisHeaderItem(val bodyRegion: String, val isGameday: Boolean? = false)
