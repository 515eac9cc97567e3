/*
 * Declares the success screen's store contract: the state shown to the user, the Init action that
 * carries the limits, and the two messages the executor sends to the reducer.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface PhotoUploadSuccessStore :
    Store<PhotoUploadSuccessStore.Intent, PhotoUploadSuccessStore.State, PhotoUploadSuccessStore.Label> {
    interface Intent

    /**
     * Every field starts null until its matching message is reduced.
     */
    data class State(
        val imageUrl: String? = null,
        val timesLimit: Int? = null,
        val daysLimit: Int? = null,
    )

    interface Label

    sealed interface Action {
        data class Init(val timesLimit: Int?, val daysLimit: Int?) : Action
    }

    sealed interface Message {
        data class ConfigLoaded(val timesLimit: Int?, val daysLimit: Int?) : Message
        data class ImageLoaded(val imageUrl: String? = null) : Message
    }
}
