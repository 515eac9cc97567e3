/*
 * Shows the tour of the partner's app as text pages with a page indicator, with the account
 * actions that fit the member's partner account. On each resume the account status is fetched from
 * the server. The result becomes an EGymAppTourViewModel on the data binding, while a failure
 * shows an error whose retry runs the same fetch. The layout reaches this activity through the
 * listener set in onCreate, to open the partner's app, its sign-up page or the linking screen.
 */
package com.tortevo.mobile.record_workout.egym_app_tour

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.databinding.EgymAppTourBinding
import com.tortevo.mobile.egym.registration.EGymLinkingActivity
import com.tortevo.mobile.egym.registration.api.PartnerAccountClient
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener
import com.tortevo.mobile.record_workout.egym_app_tour.viewmodel.EGymAppTourViewModel
import kotlinx.coroutines.launch

/**
 * The tour of the partner's app, whose workouts the app records: its pages, and the actions that
 * fit the member's partner account, which is looked up each time the tour shows.
 */
class EGymAppTourActivity : AppCompatActivity(), EGymAppTourActionsListener {

    private lateinit var binding: EgymAppTourBinding

    /**
     * Built on first use from the app component's HTTP client, credentials and mapper, then reused
     * for each fetch.
     */
    private val client by lazy {
        TortevoApplication.getComponent().run { PartnerAccountClient(authorizableHttpClient(), userCredentials(), objectMapper()) }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.egym_app_tour)
        binding.egymAppTourPager.adapter = TourPagerAdapter(resources.getStringArray(R.array.egym_app_tour_pages))
        binding.tourPageIndicator.setViewPager(binding.egymAppTourPager)
        // Gives the layout this activity as its EGymAppTourActionsListener.
        binding.setListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on each resume lets the actions change after the member comes back from linking
        // or signing up.
        showAccountActions()
    }

    private fun showAccountActions() {
        lifecycleScope.launch {
            // A failure of the call, thrown through runAsyncAwait, goes to onFailure. Otherwise, a
            // status with an email counts as linked and shows only the open button. Without an
            // email, an existing account offers linking, and no account offers creating one.
            runCatching { runAsyncAwait { client.getStatus() } }
                .onSuccess { binding.setViewModel(EGymAppTourViewModel(isAccountLinked = it.email != null, accountExists = it.accountExists)) }
                .onFailure { NetworkingErrorView(this@EGymAppTourActivity).showError(it, ::showAccountActions) }
        }
    }

    override fun openEGym() {
        val partnerApp = getString(R.string.partner_app_package)
        // Opens the installed app when the package manager has a launch intent for it; otherwise
        // it opens the app's store listing through a market URI.
        startActivity(packageManager.getLaunchIntentForPackage(partnerApp) ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$partnerApp")))
    }

    override fun createAccount() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.partner_sign_up_url))))
    }

    override fun linkAccount() {
        startActivity(EGymLinkingActivity.createIntent(this, canSkip = false))
    }

    /** One page of text per tour step. */
    private class TourPagerAdapter(private val pages: Array<String>) : PagerAdapter() {
        override fun getCount() = pages.size

        /**
         * instantiateItem returns the page view itself, so a view matches its page only by
         * identity.
         */
        override fun isViewFromObject(view: View, page: Any) = view === page

        /**
         * Each page is a centred white TextView of 20 sp, added to the container here before it is
         * returned.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(container.context).apply {
            text = pages[position]
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(android.graphics.Color.WHITE)
            textSize = 20f
            // Converts 24 dp to pixels: at density 2.0 this gives 48.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            container.addView(this)
        }

        /**
         * Removes the view that instantiateItem added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }
}
