package com.tortevo.mobile.analysis.overview.presenter

/** Actions on the bio-age overview. */
interface IAnalysisOverviewActionListener {
    fun onInfoClick()

    fun onShareClick()

    fun onBioAgeClick()
}
