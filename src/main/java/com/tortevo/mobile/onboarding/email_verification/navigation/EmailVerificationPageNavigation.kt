package com.tortevo.mobile.onboarding.email_verification.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import javax.inject.Inject

class EmailVerificationPageNavigation @Inject constructor(private val fragment: Fragment) {

    /** The member's mail app, where the verification e-mail arrives. */
    fun openMailApp() {
        fragment.startActivity(
            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** A new e-mail to [email]. */
    fun writeEmailTo(email: String) {
        fragment.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /** Leaves the verification, outside the onboarding. */
    fun close() {
        fragment.requireActivity().finish()
    }
}
