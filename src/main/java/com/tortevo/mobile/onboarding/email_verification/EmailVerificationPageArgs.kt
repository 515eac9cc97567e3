package com.tortevo.mobile.onboarding.email_verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which page of the e-mail verification shows, and in which of the app's flows. */
@Parcelize
data class EmailVerificationPageArgs(val pageType: EmailVerificationPageType, val flow: Flow) : Parcelable

enum class EmailVerificationPageType {
    /** Asks the member to have the verification e-mail sent. */
    Request,

    /** Tells the member to confirm the address with the link of the e-mail. */
    Confirm,
}

enum class Flow {
    Onboarding,
    Reminder,
    MembershipConfirmation,
}
