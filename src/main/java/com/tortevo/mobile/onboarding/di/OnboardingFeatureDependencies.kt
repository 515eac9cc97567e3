package com.tortevo.mobile.onboarding.di

/** What the onboarding's pages take from the onboarding that shows them. */
interface OnboardingFeatureDependencies {
    /** Whether the member may go on without a profile photo. */
    val canSkipPhotoUpload: Boolean
}
