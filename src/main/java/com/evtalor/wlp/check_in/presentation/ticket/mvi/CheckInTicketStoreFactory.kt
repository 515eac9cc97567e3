/*
 * Builds the ticket store from the shared store factory, with an empty initial state, the given
 * reducer and a factory function for the executor. The view model wraps the store for the ticket
 * screen.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.evtalor.core.mvi.MviViewModel

/** Builds the ticket's store: it loads the latest check-in when it starts. */
internal class CheckInTicketStoreFactory(
    private val storeFactory: StoreFactory,
    private val bootstrapper: () -> CheckInTicketBootstrapper,
    private val executor: () -> CheckInTicketExecutor,
    private val reducer: CheckInTicketReducer,
) {
    /**
     * bootstrapper() is called on each create, so every store gets a new bootstrapper, while the
     * executor factory is handed to the store, which calls it itself.
     */
    fun create(): CheckInTicketStore = object : CheckInTicketStore,
        Store<CheckInTicketStore.Intent, CheckInTicketStore.State, CheckInTicketStore.Label> by storeFactory.create(
            name = "CheckInTicketStore",
            initialState = CheckInTicketStore.State(),
            bootstrapper = bootstrapper(),
            executorFactory = executor,
            reducer = reducer,
        ) {}
}

class CheckInTicketViewModel(store: CheckInTicketStore) :
    MviViewModel<CheckInTicketStore.Intent, CheckInTicketStore.State, CheckInTicketStore.Label, CheckInTicketStore>(store)
