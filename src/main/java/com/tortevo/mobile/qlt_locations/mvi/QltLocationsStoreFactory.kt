/*
 * Builds the partner locations store from the shared StoreFactory. The bootstrapper sends one Init
 * action, and the executor turns Init and Refresh into a lookup of the feature in
 * IFeaturesRepository. The result of that lookup, or its error, goes to the reducer as messages.
 * The reducer holds the whole screen state, and a title from DisplayScreenTitle wins over the
 * feature's own title.
 */
package com.tortevo.mobile.qlt_locations.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.evtalor.core.mvi.MviBootstrapper
import com.evtalor.core.mvi.MviExecutor
import com.tortevo.mobile.core.storage.repository.IFeaturesRepository
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStore.Action
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStore.Intent
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStore.Label
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStore.Message
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsStore.State
import com.tortevo.mobile.qlt_locations.usecase.GetQltLocationsArgsUseCase
import javax.inject.Inject

/**
 * Builds the partner locations store: it finds the page's feature in the club's configuration and
 * reads the screen's arguments; the page's own title replaces the feature's.
 */
class QltLocationsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val featureType: String,
    private val getArgs: GetQltLocationsArgsUseCase,
    private val features: IFeaturesRepository,
) {
    fun create(): QltLocationsStore = object : QltLocationsStore, Store<Intent, State, Label> by storeFactory.create(
        name = "QltLocationsStore",
        initialState = State(),
        bootstrapper = object : MviBootstrapper<Action>() {
            // Runs once as the store starts; getArgs is read here and read again on each Refresh.
            override fun invoke() = dispatch(Action.Init(featureType, getArgs()))
        },
        executorFactory = { Executor() },
        reducer = QltLocationsReducer,
    ) {}

    private inner class Executor : MviExecutor<Intent, Action, State, Message, Label>() {
        override fun executeAction(action: Action, getState: () -> State) {
            // Any action other than Init does nothing here.
            if (action is Action.Init) load(action.featureType, action.args)
        }

        override fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.DisplayScreenTitle -> dispatch(Message.ScreenTitleMessage(intent.title))
                // Refresh reuses the feature type held in the state, which a loaded feature may
                // have replaced with its id, and reads the arguments anew.
                Intent.Refresh -> load(getState().featureType, getArgs())
            }
        }

        private fun load(featureType: String, args: com.tortevo.mobile.qlt_locations.QltLocationsArgs?) {
            // Loading is set first, and either message below clears it again in the reducer.
            dispatch(Message.LoadingMessage(true))
            val feature = features.findFeatureById(featureType)
            // A missing feature becomes an IllegalStateException, which the reducer maps to
            // GENERAL_ERROR rather than NO_INTERNET.
            if (feature == null) dispatch(Message.ErrorMessage(IllegalStateException("no feature $featureType")))
            else dispatch(Message.UrlDataMessage(null, feature, args))
        }
    }
}

internal object QltLocationsReducer : Reducer<State, Message> {
    /**
     * Example: after DisplayScreenTitle("Partners"), a later UrlDataMessage keeps "Partners". With
     * an empty title, the feature's title is taken instead, or "" when there is no feature. Only
     * an IOException counts as NO_INTERNET.
     */
    override fun State.reduce(msg: Message): State = when (msg) {
        is Message.ScreenTitleMessage -> copy(screenTitle = msg.localisedName)
        is Message.UrlDataMessage -> copy(
            loading = false, error = null, urlLoaded = true, url = msg.urlData?.url,
            featureType = msg.feature?.id ?: featureType, trainingFilter = msg.args?.trainingFilter,
            screenTitle = screenTitle.ifEmpty { msg.feature?.title().orEmpty() },
        )
        is Message.ErrorMessage -> copy(loading = false, error = if (msg.throwable is java.io.IOException) State.Error.NO_INTERNET else State.Error.GENERAL_ERROR)
        is Message.LoadingMessage -> copy(loading = msg.loading)
    }
}
