/*
 * Moves the onboarding through its phases in order. start hands the phases to the pager adapter
 * and shows the first phase. Each completed phase then shows the next one, and completing the last
 * one ends the onboarding. The current index is kept in position, and each shown phase goes to the
 * data adapter as an OnboardingProgress.
 */
package com.tortevo.mobile.onboarding.screen.presenter

import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.onboarding.domain.usecase.IEmailVerificationRequestTimeUseCase
import com.tortevo.mobile.onboarding.screen.OnboardingArgs
import com.tortevo.mobile.onboarding.screen.adapter.IOnboardingDataAdapter
import com.tortevo.mobile.onboarding.screen.adapter.IOnboardingPagerAdapter
import com.tortevo.mobile.onboarding.screen.adapter.OnboardingProgress
import com.tortevo.mobile.onboarding.screen.navigation.OnboardingNavigation
import javax.inject.Inject

/** Leads the member through the onboarding's phases, one page each, and ends it after the last. */
@ScreenScope
class OnboardingPresenter @Inject constructor(
    private val args: OnboardingArgs,
    private val dataAdapter: IOnboardingDataAdapter,
    private val pagerAdapter: IOnboardingPagerAdapter,
    private val navigation: OnboardingNavigation,
    private val emailVerificationRequestTimeUseCase: IEmailVerificationRequestTimeUseCase,
) : OnboardingPhaseProgressListener {

    /**
     * Index into args.phases of the page now shown; only show sets it.
     */
    private var position = 0

    /** Shows the phases, from the first. */
    fun start() {
        pagerAdapter.setPhases(args.phases)
        // There must be at least one phase: with none, args.phases[0] throws.
        show(0)
    }

    override fun onPhaseCompleted() {
        // Example with three phases (lastIndex 2): completing at position 1 shows phase 2, and
        // completing at position 2 finishes the onboarding.
        if (position < args.phases.lastIndex) show(position + 1) else navigation.finishOnboarding()
    }

    private fun show(position: Int) {
        this.position = position
        dataAdapter.setData(OnboardingProgress(position, args.phases[position]))
    }
}
