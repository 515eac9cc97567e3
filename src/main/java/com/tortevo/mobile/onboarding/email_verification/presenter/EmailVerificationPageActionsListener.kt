package com.tortevo.mobile.onboarding.email_verification.presenter

interface EmailVerificationPageActionsListener {
    /** Send verification e-mail on the request page, open mail app on the confirm page. */
    fun onPrimaryButtonClicked()

    /** Skip on the request page, done on the confirm page. */
    fun onSecondaryButtonClicked()

    fun onSupportEmailClicked(email: String)
}
