/*
 * Shows the partner locations page from the store's state. While the activity is started, each
 * state sets the activity title and, once the URL is loaded, adds the web fragment a single time.
 * Titles passed to updateScreenTitle go into the store as DisplayScreenTitle intents and come back
 * through the state as the title.
 */
package com.tortevo.mobile.qlt_locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.ui.ActivityBase2
import com.tortevo.mobile.inject.injectQltLocationsActivity
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStore
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

/** The partner locations page: the feature's web page in [QltLocationsFragment], titled by the page. */
class QltLocationsActivity : ActivityBase2() {

    @Inject
    lateinit var mapper: Provider<ObjectMapper>

    @Inject
    lateinit var viewModel: QltLocationsViewModel

    /**
     * Asks the app component to inject this activity's fields.
     */
    override fun injectMVPComponents() = TortevoApplication.getComponent().injectQltLocationsActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the activity stops and starts again on
            // start, so render then receives the current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.state.collect(::render) }
        }
    }

    private fun render(state: QltLocationsStore.State) {
        title = state.screenTitle
        // The tag check stops repeated states from adding a second fragment, and also a recreated
        // activity, whose fragment is restored under the same tag. commitNow makes the fragment
        // findable before the next render.
        if (state.urlLoaded && supportFragmentManager.findFragmentByTag(QltLocationsFragment.FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, QltLocationsFragment.newInstance(state.url, state.featureType, state.trainingFilter), QltLocationsFragment.FRAGMENT_TAG)
                .commitNow()
        }
    }

    fun updateScreenTitle(title: String) = viewModel.accept(QltLocationsStore.Intent.DisplayScreenTitle(title))

    companion object {
        const val EXTRA_FEATURE = "feature"

        // args may be null and is stored under extra_args.
        @JvmStatic
        fun createIntent(context: Context, feature: String, args: QltLocationsArgs? = null): Intent =
            Intent(context, QltLocationsActivity::class.java).putExtra(EXTRA_FEATURE, feature).putExtra("extra_args", args)
    }
}
