/*
 * Hosts the analysis intro: it gets its presenter through AndroidInjection, sets the analysis
 * title and serves as the intro navigation itself.
 */
package com.tortevo.mobile.analysis.intro_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tortevo.mobile.analysis.intro_screen.navigation.IAnalysisIntroScreenNavigation
import com.tortevo.mobile.analysis.intro_screen.presenter.AnalysisIntroScreenPresenter
import com.tortevo.mobile.core.ui.ActivityBase2
import com.tortevo.mobile.lsesu.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The host of the analysis intro: it holds the intro's presenter and is its navigation. */
class AnalysisIntroScreenActivity : ActivityBase2(), IAnalysisIntroScreenNavigation {

    @Inject
    lateinit var presenter: AnalysisIntroScreenPresenter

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
        fun createIntent(context: Context) = Intent(context, AnalysisIntroScreenActivity::class.java)
    }
}
