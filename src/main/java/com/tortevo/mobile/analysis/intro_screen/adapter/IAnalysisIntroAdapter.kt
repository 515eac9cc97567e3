package com.tortevo.mobile.analysis.intro_screen.adapter

import javax.inject.Inject

/** Turns the analysis intro's data into what its screen shows. */
interface IAnalysisIntroAdapter

class AnalysisIntroAdapter @Inject constructor() : IAnalysisIntroAdapter
