package com.tortevo.mobile.analysis.intro_screen.navigation

/** Where the analysis intro screen leads; the screen itself implements it. */
interface IAnalysisIntroScreenNavigation
