/*
 * Assembles the gameday store from the MVIKotlin store factory, the executor and the reducer; the
 * store starts empty apart from its title and has no bootstrapper, so nothing loads until an
 * intent asks.
 */
package com.evtalor.gameday.widget.mvi

import android.content.res.Resources
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.evtalor.gameday.R
import com.evtalor.gameday.data.network.GamedayApi
import com.tortevo.mobile.core.model.UserCredentials

/** Builds the gameday widget's store; it loads when the widget asks for the member's data. */
class GamedayStoreFactory(
    private val storeFactory: StoreFactory,
    private val api: GamedayApi,
    private val credentials: () -> UserCredentials,
    private val resources: Resources,
) {
    /**
     * The anonymous object delegates every Store call to the created store only to give it the
     * GamedayStore type; each create() call builds a new store.
     */
    fun create(): GamedayStore = object : GamedayStore,
        Store<GamedayStore.Intent, GamedayStore.State, GamedayStore.Label> by storeFactory.create(
            name = "GamedayStore",
            initialState = GamedayStore.State.EMPTY.copy(widgetTitle = resources.getString(R.string.how_strong_are_you)),
            executorFactory = { GamedayExecutor(api, { credentials().uuid }, resources) },
            reducer = GamedayReducer,
        ) {}
}
