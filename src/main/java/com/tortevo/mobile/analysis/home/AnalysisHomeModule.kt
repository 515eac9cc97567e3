package com.tortevo.mobile.analysis.home

import com.tortevo.mobile.analysis.home.presenter.AnalysisHomePresenterArgs

/** Provides what the analysis home screen hands its presenter. */
class AnalysisHomeModule {
    fun provideArgs(activity: AnalysisHomeActivity) = AnalysisHomePresenterArgs()
}
