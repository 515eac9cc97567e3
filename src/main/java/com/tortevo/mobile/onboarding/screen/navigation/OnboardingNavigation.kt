package com.tortevo.mobile.onboarding.screen.navigation

import android.app.Activity
import javax.inject.Inject

class OnboardingNavigation @Inject constructor(private val activity: Activity) {
    /** The member went through every phase: the onboarding closes with a success result. */
    fun finishOnboarding() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
