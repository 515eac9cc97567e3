package com.tortevo.mobile.analysis.metabolic.viewmodel

/**
 * The metabolic analysis: the metabolic age, the latest value of each measurement ("Weight: 80.4
 * kg"), and the assistant's advice with the screen it suggests.
 */
class AnalysisMetabolicViewModel(
    val metabolicAge: String,
    val measurements: List<String>,
    val assistantMessage: String?,
    val assistantAction: String?,
)
