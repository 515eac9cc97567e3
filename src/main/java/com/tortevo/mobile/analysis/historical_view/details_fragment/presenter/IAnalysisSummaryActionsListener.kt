package com.tortevo.mobile.analysis.historical_view.details_fragment.presenter

/** The listener of the summary row's actions. */
interface IAnalysisSummaryActionsListener
