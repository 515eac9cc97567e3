/*
 * Wraps the store in an injected view model, and the factory builds one store each time the view
 * model is constructed.
 */
package com.tortevo.mobile.qlt_locations.mvi

import com.evtalor.core.mvi.MviViewModel
import javax.inject.Inject

class QltLocationsViewModel @Inject constructor(
    storeFactory: QltLocationsStoreFactory
) : MviViewModel<QltLocationsStore.Intent, QltLocationsStore.State, QltLocationsStore.Label, QltLocationsStore>(
    store = storeFactory.create()
)
