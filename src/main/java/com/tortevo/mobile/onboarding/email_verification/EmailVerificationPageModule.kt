/*
 * Provides the page's types for injection: the HTTP client as the e-mail verification API, the
 * page arguments read back from the fragment, and the hosting activity as the progress listener
 * when it is one.
 */
package com.tortevo.mobile.onboarding.email_verification

import androidx.core.os.BundleCompat
import com.tortevo.mobile.onboarding.email_verification.api.EmailVerificationApi
import com.tortevo.mobile.onboarding.email_verification.api.EmailVerificationClient
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import dagger.Module
import dagger.Provides

@Module
class EmailVerificationPageModule {
    @Provides
    fun provideApi(emailVerificationClient: EmailVerificationClient): EmailVerificationApi = emailVerificationClient

    @Provides
    fun provideArgs(fragment: EmailVerificationPageFragment): EmailVerificationPageArgs =
        BundleCompat.getParcelable(fragment.requireArguments(), EmailVerificationPageFragment.ARGS, EmailVerificationPageArgs::class.java)!!

    /** The onboarding that shows the page; none when the page shows outside the onboarding. */
    @Provides
    fun provideProgressListener(fragment: EmailVerificationPageFragment): OnboardingPhaseProgressListener? =
        fragment.activity as? OnboardingPhaseProgressListener
}
