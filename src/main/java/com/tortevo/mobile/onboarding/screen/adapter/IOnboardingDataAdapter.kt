package com.tortevo.mobile.onboarding.screen.adapter

import com.tortevo.mobile.core.presentation.adapter.IDataAdapter
import com.tortevo.mobile.onboarding.screen.OnboardingPhase

interface IOnboardingDataAdapter : IDataAdapter<OnboardingProgress>

/** The onboarding's page at [position] shows [phase]. */
data class OnboardingProgress(val position: Int, val phase: OnboardingPhase)
