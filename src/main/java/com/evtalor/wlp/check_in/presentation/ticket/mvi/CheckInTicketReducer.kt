/*
 * Builds the ticket state from an Init message. toState first maps the check-in into display
 * strings, and decidePictureState then chooses how the user is pictured. Dates use the device's
 * current time zone and the localisation locale.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi

import com.arkivanov.mvikotlin.core.store.Reducer
import com.evtalor.wlp.check_in.data.model.CheckInResult
import com.tortevo.mobile.core.extensions.getFullNameInitials
import com.tortevo.mobile.core.extensions.toBestDateTimeFormatter
import com.tortevo.mobile.core.extensions.toLocalDateTime
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import java.time.LocalDateTime
import javax.inject.Inject

internal class CheckInTicketReducer @Inject constructor(
    private val localisationUseCase: ILocalisationUseCase,
    private val systemUseCase: ISystemUtils
) : Reducer<CheckInTicketStore.State, CheckInTicketStore.Msg> {

    override fun CheckInTicketStore.State.reduce(msg: CheckInTicketStore.Msg): CheckInTicketStore.State {
        return when (msg) {
            is CheckInTicketStore.Msg.Init -> toState(msg.checkIn)
                .decidePictureState(msg.userPictureUrl, msg.useInitialsAsPictureFallback)
        }
    }

    private fun toState(checkIn: CheckInResult): CheckInTicketStore.State {
        // The timestamp becomes a local date-time in the device's current zone, so the date and
        // time are derived from the phone's time zone.
        val date = systemUseCase.currentTimeZoneId().let {
            checkIn.timestamp.toLocalDateTime(it)
        }
        return CheckInTicketStore.State(
            name = String.format("%s %s", checkIn.firstName, checkIn.lastName),
            date = date.format("dd.MM.yy"),
            time = date.format("HH:mm"),
            facilityName = checkIn.facility?.name ?: "",
            address = checkIn.facility?.let {
                // For example, addressLine "Main St 1", postalCode "10115" and city "Berlin" give
                // "Main St 1, 10115 Berlin".
                String.format("%s, %s %s", it.addressLine, it.postalCode, it.city)
            } ?: "",
            isFirstCheckIn = checkIn.firstCheckin ?: false
        )
    }

    private fun LocalDateTime.format(pattern: String): String {
        // A new formatter is built on each call from the pattern and the locale returned at that
        // moment.
        val formatter = pattern.toBestDateTimeFormatter(localisationUseCase.getLocale())
        return format(formatter)
    }

    private fun CheckInTicketStore.State.decidePictureState(
        url: String?,
        useInitialsAsFallback: Boolean
    ): CheckInTicketStore.State {
        val pictureState = when {
            // An empty URL counts as missing, so it falls through to initials when the flag is on,
            // and otherwise to the generic avatar.
            !url.isNullOrEmpty() -> CheckInTicketStore.State.PictureState.Url(url)
            // The initials come from the name that toState built, so this step must run on the
            // state that toState returns.
            useInitialsAsFallback -> CheckInTicketStore.State.PictureState.Initials(name.getFullNameInitials())
            else -> CheckInTicketStore.State.PictureState.Avatar
        }
        return copy(picture = pictureState)
    }
}
