/*
 * Builds one MyScheduleFragment per tab from a list of flags: false for classes, true for
 * personal-training sessions. With hidePtSessionsTab set there is only the classes tab. Only the
 * shown tab is resumed, so only that page listens for schedule loads.
 */
package com.tortevo.mobile.myaccount.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.tortevo.mobile.R

/** The tabs of the member's schedule: the booked classes, then the personal-training sessions unless hidden. */
class MySchedulePagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    hidePtSessionsTab: Boolean,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = if (hidePtSessionsTab) listOf(false) else listOf(false, true)

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = MyScheduleFragment.newInstance(pages[position])

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (pages[position]) R.string.my_schedule_pt_sessions else R.string.my_schedule_classes)
}
