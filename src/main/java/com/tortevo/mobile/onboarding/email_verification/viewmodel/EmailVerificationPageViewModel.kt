package com.tortevo.mobile.onboarding.email_verification.viewmodel

import android.graphics.drawable.Drawable

/** What a page of the e-mail verification shows; [contactSupport] holds the tappable address. */
class EmailVerificationPageViewModel(
    val image: Drawable?,
    val title: String,
    val description: CharSequence,
    val contactSupport: CharSequence,
    val buttonPrimary: String,
    val buttonSecondary: String,
)
