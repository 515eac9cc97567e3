/*
 * Provides the onboarding's args from the activity's intent extra; the !! makes a missing extra
 * throw when the args are first requested.
 */
package com.tortevo.mobile.onboarding.screen

import androidx.core.content.IntentCompat
import dagger.Module
import dagger.Provides

@Module
class OnboardingModule {
    @Provides
    fun provideArgs(activity: OnboardingActivity): OnboardingArgs =
        IntentCompat.getParcelableExtra(activity.intent, OnboardingActivity.EXTRA_ARGS, OnboardingArgs::class.java)!!
}
