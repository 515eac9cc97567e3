package com.tortevo.mobile.analysis.home.presenter

/** What the analysis home screen hands its presenter. */
class AnalysisHomePresenterArgs
