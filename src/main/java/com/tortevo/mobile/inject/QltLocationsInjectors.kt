/*
 * Extension functions on ApplicationComponent inject the partner locations activity and fragment
 * by hand, using their generated members injectors. Every dependency goes in as a provider lambda.
 * The view model lambda asks a ViewModelProvider bound to the activity, so the activity's
 * ViewModelStore keeps one QltLocationsViewModel and runs the initializer only when none is stored
 * yet. FragmentComponent gives the fragment the intents factory and the membership read from
 * preferences.
 */
package com.tortevo.mobile.inject

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.tortevo.mobile.core.ControllersManager
import com.tortevo.mobile.core.IController
import com.tortevo.mobile.core.model.Membership
import com.tortevo.mobile.inject.modules.FragmentModule
import com.tortevo.mobile.qlt_locations.QltLocationsActivity
import com.tortevo.mobile.qlt_locations.QltLocationsActivity_MembersInjector
import com.tortevo.mobile.qlt_locations.QltLocationsFragment
import com.tortevo.mobile.qlt_locations.QltLocationsFragment_MembersInjector
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStoreFactory
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsViewModel
import com.tortevo.mobile.qlt_locations.usecase.GetQltLocationsArgsUseCaseImpl
import javax.inject.Provider

/** The partner locations page's objects; its view model lives as long as the screen. */
internal fun ApplicationComponent.injectQltLocationsActivity(activity: QltLocationsActivity) {
    val viewModelProvider = {
        ViewModelProvider(activity, viewModelFactory {
            // The initializer runs only when the activity's store has no QltLocationsViewModel
            // yet, so the intent is read at that moment.
            initializer {
                // A missing feature extra becomes an empty string, so the store factory gets a
                // non-null feature.
                val feature = activity.intent.getStringExtra(QltLocationsActivity.EXTRA_FEATURE).orEmpty()
                // The object mapper is wrapped in a Provider, so it is taken from the component
                // only when the args use case asks for it.
                QltLocationsViewModel(QltLocationsStoreFactory(storeFactory(), feature, GetQltLocationsArgsUseCaseImpl(activity.intent, Provider { objectMapper() }), featureRepository()))
            }
        })[QltLocationsViewModel::class.java]
    }
    // One IController object fills both controller slots, so both injected members hold the same
    // instance.
    val controller = object : IController {}
    // Each call of the ControllersManager lambda makes a new manager. The controller lambdas
    // return the one shared object.
    QltLocationsActivity_MembersInjector.create(
        ::analyticsTracker, { ControllersManager() }, { controller }, { controller }, ::objectMapper, viewModelProvider,
    ).injectMembers(activity)
}

/** The objects of one fragment (FragmentModule): those that its members injector hands in. */
class FragmentComponent(private val component: ApplicationComponent, val module: FragmentModule) {
    /**
     * The membership lambda reads the "membership" preference each time it is called, not once at
     * injection.
     */
    fun inject(fragment: QltLocationsFragment) = QltLocationsFragment_MembersInjector.create(
        component::tortevoIntentsFactory, { component.preference("membership", Membership::class.java) },
    ).injectMembers(fragment)
}
