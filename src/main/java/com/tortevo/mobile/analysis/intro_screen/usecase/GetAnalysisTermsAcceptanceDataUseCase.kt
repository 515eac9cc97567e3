package com.tortevo.mobile.analysis.intro_screen.usecase

import javax.inject.Inject

/** Gets what the member accepts on the analysis intro screen. */
class GetAnalysisTermsAcceptanceDataUseCase @Inject constructor()
