package com.tortevo.mobile.onboarding.screen.viewmodel

/** The onboarding shows its page at [position] under the toolbar [title]. */
data class OnboardingViewModel(val position: Int, val title: String)
