package com.tortevo.mobile.analysis.home.navigation

/** Where the analysis home screen leads; the screen itself implements it. */
interface IAnalysisHomeNavigation
