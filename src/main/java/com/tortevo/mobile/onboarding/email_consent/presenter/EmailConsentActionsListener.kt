package com.tortevo.mobile.onboarding.email_consent.presenter

interface EmailConsentActionsListener {
    /** The member chose whether the club may send them its newsletters. */
    fun onEmailConsent(consent: Boolean)
}
