/*
 * Declares the contract of an MVIKotlin store for the locations screen: Intent values come in,
 * State is exposed and Label is the label type. Message and Action are nested types that are not
 * among the Store type parameters; Action.Init carries a feature type and optional args.
 */
package com.tortevo.mobile.qlt_locations.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.tortevo.mobile.core.model.features.Feature
import com.tortevo.mobile.dynamic_web_view.sso_url.model.PartnerSsoUrlData
import com.tortevo.mobile.qlt_locations.QltLocationsArgs

interface QltLocationsStore :
    Store<QltLocationsStore.Intent, QltLocationsStore.State, QltLocationsStore.Label> {

    sealed interface Intent {
        data class DisplayScreenTitle(val title: String) : Intent

        object Refresh : Intent
    }

    /**
     * Every field has a default, so State() describes a blank screen: no title, not loading, no
     * error and no URL.
     */
    data class State(
        val screenTitle: String = "",
        val loading: Boolean = false,
        val error: Error? = null,
        val urlLoaded: Boolean = false,
        val url: String? = null,
        val featureType: String = "",
        val trainingFilter: String? = null
    ) {
        enum class Error {
            NO_INTERNET, GENERAL_ERROR
        }
    }

    sealed interface Label

    sealed interface Message {
        data class ScreenTitleMessage(val localisedName: String) : Message
        /**
         * Every field is nullable, so one message can carry any subset of SSO URL data, feature
         * and args.
         */
        data class UrlDataMessage(
            val urlData: PartnerSsoUrlData?,
            val feature: Feature?,
            val args: QltLocationsArgs?
        ) : Message

        data class ErrorMessage(val throwable: Throwable?) : Message
        data class LoadingMessage(val loading: Boolean) : Message
    }

    sealed interface Action {
        data class Init(val featureType: String, val args: QltLocationsArgs?) : Action
    }
}
