/*
 * Hosts the analysis home screen: it gets its presenter through AndroidInjection, sets the
 * analysis title and serves as the home navigation itself.
 */
package com.tortevo.mobile.analysis.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tortevo.mobile.analysis.home.navigation.IAnalysisHomeNavigation
import com.tortevo.mobile.analysis.home.presenter.AnalysisHomePresenter
import com.tortevo.mobile.core.ui.ActivityBase2
import com.tortevo.mobile.lsesu.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The analysis home screen: it holds its presenter and is the presenter's navigation. */
class AnalysisHomeActivity : ActivityBase2(), IAnalysisHomeNavigation {

    @Inject
    lateinit var presenter: AnalysisHomePresenter

    /**
     * The override that fills presenter through AndroidInjection.
     */
    override fun injectMVPComponents() {
        AndroidInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title string comes from the lsesu module's resources.
        setTitle(R.string.analysis)
    }

    companion object {
        /**
         * Builds the plain intent that opens this screen, with no extras.
         */
        fun createIntent(context: Context) = Intent(context, AnalysisHomeActivity::class.java)
    }
}
