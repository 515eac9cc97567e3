package com.tortevo.mobile.analysis.usecase

import javax.inject.Inject

/** Tells whether the member's birthday or gender must be given before the analysis. */
class ShouldUpdateUserBdayOrGenderUseCase @Inject constructor()
