package com.tortevo.mobile.onboarding.email_verification.api

interface EmailVerificationApi {
    /** Has the server send the member an e-mail with the link that confirms their address. */
    fun sendVerificationEmail()
}
