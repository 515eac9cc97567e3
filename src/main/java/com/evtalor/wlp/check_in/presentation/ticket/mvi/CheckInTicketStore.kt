/*
 * Declares the contract of an MVIKotlin store: the screen sends two intents, reads a State of
 * ticket text and a picture choice, and receives Finish as a one-off label, while Action and Msg
 * carry fetched check-in data inward.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.evtalor.wlp.check_in.data.model.CheckInResult

interface CheckInTicketStore :
    Store<CheckInTicketStore.Intent, CheckInTicketStore.State, CheckInTicketStore.Label> {

    sealed interface Intent {
        object ScreenResumed : Intent
        object BackClicked : Intent
    }

    /**
     * Every field has a default, so State() is blank text, isFirstCheckIn true and the Avatar
     * picture.
     */
    data class State(
        val name: String = "",
        val date: String = "",
        val time: String = "",
        val facilityName: String = "",
        val address: String = "",
        val isFirstCheckIn: Boolean = true,
        val picture: PictureState = PictureState.Avatar
    ) {
        /**
         * Exactly one of three picture sources applies; only Avatar carries no value.
         */
        sealed interface PictureState {
            data class Initials(val value: String) : PictureState
            data class Url(val value: String) : PictureState
            object Avatar : PictureState
        }
    }

    sealed interface Label {
        object Finish : Label
    }

    sealed interface Action {
        data class DataFetched(
            val checkIn: CheckInResult,
            val userPictureUrl: String?
        ) : Action
    }

    sealed interface Msg {
        /**
         * Unlike DataFetched, this also carries the initials-fallback flag beside the nullable
         * picture URL.
         */
        data class Init(
            val checkIn: CheckInResult,
            val userPictureUrl: String?,
            val useInitialsAsPictureFallback: Boolean
        ) : Msg
    }
}
