/*
 * Hosts the class list fragment inside a single-fragment layout. createIntent tags the intent with
 * the "findAClass2" feature key, which lets onCreate read a feature-specific title from the
 * intent, with a fixed string as the fallback. The fragment is added only when none with its tag
 * exists yet. Activity results are passed on to every attached fragment.
 */
package com.tortevo.mobile.findaclass2.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.extensions.applyTopWindowInsetToRootContentContainer
import com.tortevo.mobile.core.extensions.setSystemBarsColors
import com.tortevo.mobile.core.model.features.IFindAClass2Feature
import com.tortevo.mobile.core.model.features.configs.FeatureIntentHelper
import com.tortevo.mobile.core.ui.ActivityBase2
import com.tortevo.mobile.lsesu.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class FindAClass2ListActivity : ActivityBase2() {

    /**
     * This is filled by AndroidInjection.inject in injectMVPComponents and stays null until that
     * runs.
     */
    @set:Inject
    var feature: IFindAClass2Feature? = null

    companion object {
        /**
         * JvmStatic lets Java callers use FindAClass2ListActivity.createIntent directly, without
         * going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context?): Intent =
            FeatureIntentHelper.createFeatureIntentFrom(
                Intent(
                    context,
                    FindAClass2ListActivity::class.java
                ), "findAClass2"
            )
    }

    override fun injectMVPComponents() {
        AndroidInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title comes from the feature config carried on the intent. If there is no config or
        // no title, the find_a_class string is used.
        val configAwareTitle = FeatureIntentHelper.featureFrom(intent)?.title()
            ?: getString(com.tortevo.mobile.R.string.find_a_class)
        supportActionBar?.title = configAwareTitle

        supportFragmentManager.run {
            // After recreation the fragment manager restores the existing fragment, so without
            // this check a second copy would be stacked in the container.
            if (findFragmentByTag(FindAClass2ListFragment.FRAGMENT_TAG) == null) {
                beginTransaction()
                    .add(
                        com.tortevo.mobile.R.id.fl_fragment_container,
                        FindAClass2ListFragment.newInstance(),
                        FindAClass2ListFragment.FRAGMENT_TAG
                    )
                    .commit()
            }
        }
        setSystemBarsColors(
            BrandingColorFactory.getActionBarBackgroundDynamicColor(this),
            Color.TRANSPARENT,
            true)
        applyTopWindowInsetToRootContentContainer()
    }

    override fun getAnalyticsScreenName(): String {
        return "Find a Class 2"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result whatever the request code, so each
        // fragment must check requestCode itself.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
