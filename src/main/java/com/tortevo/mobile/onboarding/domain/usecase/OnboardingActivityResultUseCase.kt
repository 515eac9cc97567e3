package com.tortevo.mobile.onboarding.domain.usecase

/** The result of the onboarding screen. */
class OnboardingActivityResultUseCase
