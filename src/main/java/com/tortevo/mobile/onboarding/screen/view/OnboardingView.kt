/*
 * Binds the onboarding pager to its adapter and shows each OnboardingViewModel by jumping to its
 * page and setting the toolbar title. initViewComponents must run before displayData, which uses
 * the lateinit pager.
 */
package com.tortevo.mobile.onboarding.screen.view

import androidx.viewpager2.widget.ViewPager2
import com.tortevo.mobile.core.presentation.view.IDataView2
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.onboarding.screen.adapter.OnboardingPagerAdapter
import com.tortevo.mobile.onboarding.screen.viewmodel.OnboardingViewModel
import javax.inject.Inject

/** The onboarding's pager, which moves on only when a phase is done, and its toolbar. */
@ScreenScope
class OnboardingView @Inject constructor(
    private val pagerAdapter: OnboardingPagerAdapter,
    private val toolbarView: IToolbarView,
) : IDataView2<OnboardingViewModel> {

    private lateinit var pager: ViewPager2

    fun initViewComponents(pager: ViewPager2) {
        this.pager = pager
        // Swiping is turned off, so only displayData changes the page.
        pager.isUserInputEnabled = false
        pager.adapter = pagerAdapter
    }

    override fun displayData(data: OnboardingViewModel) {
        // false makes the pager jump straight to the page, without the scroll animation.
        pager.setCurrentItem(data.position, false)
        toolbarView.setToolbarTitle(data.title)
    }
}
