/*
 * Drives the e-mail verification page through its two types, request and confirm, both shown by
 * one data adapter. The current type starts from the args and is switched to Confirm once the send
 * reports data. Both button clicks are routed by that current type. Leaving the page goes to the
 * onboarding's phase listener when there is one, and otherwise closes through the navigation.
 */
package com.tortevo.mobile.onboarding.email_verification.presenter

import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.core.presentation.presenter.BaseProgressObserver2
import com.tortevo.mobile.core.presentation.view.Progressing
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageType
import com.tortevo.mobile.onboarding.email_verification.adapter.IEmailVerificationPageDataAdapter
import com.tortevo.mobile.onboarding.email_verification.navigation.EmailVerificationPageNavigation
import com.tortevo.mobile.onboarding.email_verification.usecase.ISendVerificationEmailUseCase
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import javax.inject.Inject

/**
 * Leads the member from the request page, which has the verification e-mail sent, to the confirm
 * page; leaving either one ends the onboarding's phase, or the verification outside it.
 */
@ScreenScope
class EmailVerificationPagePresenter @Inject constructor(
    private val dataAdapter: IEmailVerificationPageDataAdapter,
    private val args: EmailVerificationPageArgs,
    private val navigation: EmailVerificationPageNavigation,
    private val useCase: ISendVerificationEmailUseCase,
    private val progressView: Progressing,
    private val errorView: NetworkingErrorView,
    private val progressListener: OnboardingPhaseProgressListener?,
    private val tracker: AnalyticsTracker,
) : EmailVerificationPageActionsListener {

    /**
     * Set from the args, then changed only by show; after a send reports data it is always
     * Confirm.
     */
    private var pageType = args.pageType

    /**
     * Must be called before any click, so that the adapter has data for the starting type.
     */
    fun start() = show(pageType)

    /**
     * Covers both page types, so a new type must be added here too.
     */
    override fun onPrimaryButtonClicked() = when (pageType) {
        EmailVerificationPageType.Request -> sendVerificationEmail()
        EmailVerificationPageType.Confirm -> navigation.openMailApp()
    }

    override fun onSecondaryButtonClicked() {
        // A null listener means the page is shown outside the onboarding, so it closes itself
        // instead of completing a phase.
        if (progressListener != null) progressListener.onPhaseCompleted() else navigation.close()
    }

    override fun onSupportEmailClicked(email: String) = navigation.writeEmailTo(email)

    private fun sendVerificationEmail() {
        progressView.showProgress()
        // Progress is shown before the call, and the observer is handed this method itself along
        // with the progress and error views.
        useCase.sendVerificationEmail(object : BaseProgressObserver2<Unit>(progressView, errorView, ::sendVerificationEmail) {
            override fun onData(data: Unit) {
                super.onData(data)
                tracker.trackFunnelEvent("Email_Verification_Sent_${args.flow}")
                // Switching to Confirm after tracking means a later primary click opens the mail
                // app rather than sending again.
                show(EmailVerificationPageType.Confirm)
            }
        })
    }

    private fun show(pageType: EmailVerificationPageType) {
        this.pageType = pageType
        // The args are copied with only the type replaced, so the flow and every other field stay
        // as they were given.
        dataAdapter.setData(args.copy(pageType = pageType))
    }
}
