package com.tortevo.mobile.onboarding.screen.adapter

import com.tortevo.mobile.onboarding.screen.OnboardingPhase

interface IOnboardingPagerAdapter {
    /** The pages of the pager, one per phase, in order. */
    fun setPhases(phases: List<OnboardingPhase>)
}
