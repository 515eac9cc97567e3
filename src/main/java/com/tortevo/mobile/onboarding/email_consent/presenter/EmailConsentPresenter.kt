/*
 * Saves the member's newsletter choice through the settings use case while showing progress. On
 * success it records a funnel event and tells the onboarding that the phase is done.
 */
package com.tortevo.mobile.onboarding.email_consent.presenter

import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.core.presentation.presenter.BaseProgressObserver2
import com.tortevo.mobile.core.presentation.view.Progressing
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.email_settings.usecase.IEmailSettingsUseCase
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import javax.inject.Inject

/** Keeps the member's newsletter choice, then lets the onboarding go on. */
@ScreenScope
class EmailConsentPresenter @Inject constructor(
    private val useCase: IEmailSettingsUseCase,
    private val errorView: NetworkingErrorView,
    private val progressView: Progressing,
    private val progressListener: OnboardingPhaseProgressListener,
    private val analyticsTracker: AnalyticsTracker,
) : EmailConsentActionsListener {

    override fun onEmailConsent(consent: Boolean) {
        progressView.showProgress()
        // The third argument calls onEmailConsent again with the same choice, which sends the
        // request anew; BaseProgressObserver2 decides when that happens.
        useCase.setNewsletterConsent(consent, object : BaseProgressObserver2<Unit>(progressView, errorView, { onEmailConsent(consent) }) {
            override fun onData(data: Unit) {
                super.onData(data)
                // Example: consent true records Onboarding_Email_Consent_Given and false records
                // Onboarding_Email_Consent_Declined; the phase completes either way.
                analyticsTracker.trackFunnelEvent(if (consent) "Onboarding_Email_Consent_Given" else "Onboarding_Email_Consent_Declined")
                progressListener.onPhaseCompleted()
            }
        })
    }
}
