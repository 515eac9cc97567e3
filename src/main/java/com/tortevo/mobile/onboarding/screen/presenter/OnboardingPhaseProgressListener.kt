package com.tortevo.mobile.onboarding.screen.presenter

/** Told by a page of the onboarding when its phase is done, so that the next one can follow. */
interface OnboardingPhaseProgressListener {
    fun onPhaseCompleted()
}
