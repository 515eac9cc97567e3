/*
 * Gives the gameday store to MviViewModel, creating it once per view model.
 */
package com.evtalor.gameday.widget.mvi

import com.evtalor.core.mvi.MviViewModel

class GamedayViewModel(
    storeFactory: GamedayStoreFactory
) : MviViewModel<GamedayStore.Intent, GamedayStore.State, GamedayStore.Label, GamedayStore>(
    store = storeFactory.create()
)
