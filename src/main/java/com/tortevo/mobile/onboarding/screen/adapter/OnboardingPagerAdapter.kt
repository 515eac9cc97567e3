/*
 * Backs the onboarding pager with one fragment per phase, building each from the phase's
 * createPage.
 */
package com.tortevo.mobile.onboarding.screen.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tortevo.mobile.onboarding.screen.OnboardingPhase

/** The onboarding's pages: the page of each phase, created when the pager first shows it. */
class OnboardingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity), IOnboardingPagerAdapter {

    /**
     * Empty until setPhases is called, so the pager shows no pages before then.
     */
    private var phases: List<OnboardingPhase> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    override fun setPhases(phases: List<OnboardingPhase>) {
        this.phases = phases
        // The whole list is replaced, so every position is refreshed rather than individual items.
        notifyDataSetChanged()
    }

    override fun getItemCount() = phases.size

    /**
     * Called when the pager needs a page at this position; the position must be below phases.size.
     */
    override fun createFragment(position: Int): Fragment = phases[position].createPage()
}
