package com.tortevo.mobile.onboarding.screen

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.tortevo.mobile.onboarding.R
import com.tortevo.mobile.onboarding.email_consent.EmailConsentFragment
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageFragment
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageType
import com.tortevo.mobile.onboarding.email_verification.Flow
import com.tortevo.mobile.onboarding.photo_upload.presentation.PhotoUploadFragment
import kotlinx.parcelize.Parcelize

/** What the onboarding goes through: its [phases] in order, and whether the photo may be skipped. */
@Parcelize
data class OnboardingArgs(
    val phases: List<OnboardingPhase>,
    val canSkipPhotoUpload: Boolean,
) : Parcelable

/** One step of the onboarding: a page of the pager, with the toolbar's [title] while it shows. */
enum class OnboardingPhase(@StringRes val title: Int, val createPage: () -> Fragment) {
    EmailConsent(R.string.email_notifications, ::EmailConsentFragment),
    EmailVerification(R.string.email_confirmation, {
        EmailVerificationPageFragment.newInstance(EmailVerificationPageArgs(EmailVerificationPageType.Request, Flow.Onboarding))
    }),
    PhotoUpload(R.string.profile_photo, ::PhotoUploadFragment),
}
