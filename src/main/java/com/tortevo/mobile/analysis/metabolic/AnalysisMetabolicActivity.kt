/*
 * Hosts the metabolic analysis screen: it creates an injected MVP view and presenter through its
 * base class, colors the system bars from branding, and implements the metabolic navigation
 * interface with methods that open other screens. The info menu item is passed to the presenter,
 * while the navigation methods launch the details screen, the metabolic age graph, a generic info
 * sheet or an assistant-routed screen. tortevoIntentFactory is lateinit and only set by
 * AndroidInjection.inject inside injectMVPComponents, so reading it before that call throws.
 */
package com.tortevo.mobile.analysis.metabolic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.assistant.AssistantActionsRouter
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.metabolic.navigation.IAnalysisMetabolicNavigation
import com.tortevo.mobile.analysis.metabolic.presenter.AnalysisMetabolicPresenter
import com.tortevo.mobile.analysis.metabolic.view.AnalysisMetabolicView
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.extensions.setSystemBarsColors
import com.tortevo.mobile.core.ui.MVPActivityBase2
import com.tortevo.mobile.core.util.ITortevoIntentsFactory

import dagger.android.AndroidInjection

import javax.inject.Inject

class AnalysisMetabolicActivity : MVPActivityBase2<AnalysisMetabolicView, AnalysisMetabolicPresenter>(),
    IAnalysisMetabolicNavigation {

    @Inject
    lateinit var tortevoIntentFactory: ITortevoIntentsFactory

    override fun getAnalyticsScreenName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the up arrow; taps on it are not handled below and fall through to
        // super.onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSystemBarsColors(BrandingColorFactory.getActionBarBackgroundDynamicColor(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.analysis_info_menu, menu)
        // The menu resource is shared with other analysis screens, so the share item it contains
        // is hidden here rather than removed from the resource.
        menu.findItem(R.id.menu_share).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the info item is consumed here, and returning true stops further dispatch; every
        // other item, including home, goes to the base class.
        if (item.itemId == R.id.menu_info) {
            presenter.onInfoClick()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun injectMVPComponents() {
        AndroidInjection.inject(this)
    }

    override fun goToScreenByAction(action: String) {
        AssistantActionsRouter.routeByAction(this, action)
    }

    override fun goToDetails() {
        // Opens the details screen on the METABOLIC page with MetabolicType.ALL and the remaining
        // three fields left null.
        startActivity(AnalysisDetailsActivity.createIntent(
                this,
                AnalysisDetailsArgument(OverviewPageType.METABOLIC, MetabolicType.ALL, null, null, null)
        ))
    }

    override fun goToMetabolicInfoScreen() {
        // 3 is the metabolic info screen type
        tortevoIntentFactory.genericInfoScreen(3).show(supportFragmentManager, "GenericInfoScreenFragment")
    }

    override fun goToMetabolicAgeGraph() {
        // Uses the same details activity as goToDetails and differs only in the argument: a
        // BIO_AGE page with AgeType.METABOLIC_AGE and no metabolic type.
        val argument = AnalysisDetailsArgument(OverviewPageType.BIO_AGE, null, null, AgeType.METABOLIC_AGE, null)
        val intent = AnalysisDetailsActivity.createIntent(this, argument)
        startActivity(intent)
    }

    companion object {
        /**
         * Adds no extras, so the screen starts with no input from the caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, AnalysisMetabolicActivity::class.java)
    }
}
