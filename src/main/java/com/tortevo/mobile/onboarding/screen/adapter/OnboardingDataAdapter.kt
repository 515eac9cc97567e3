/*
 * Turns onboarding progress into the view model for the onboarding view, resolving the phase's
 * title resource to text.
 */
package com.tortevo.mobile.onboarding.screen.adapter

import android.content.Context
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.onboarding.screen.view.OnboardingView
import com.tortevo.mobile.onboarding.screen.viewmodel.OnboardingViewModel
import javax.inject.Inject

@ScreenScope
class OnboardingDataAdapter @Inject constructor(
    view: OnboardingView,
    private val context: Context,
) : Adapter<OnboardingProgress, OnboardingViewModel>(view), IOnboardingDataAdapter {
    /**
     * The position is passed through unchanged; only the title needs the context.
     */
    override fun getViewModel(data: OnboardingProgress) =
        OnboardingViewModel(position = data.position, title = context.getString(data.phase.title))
}
