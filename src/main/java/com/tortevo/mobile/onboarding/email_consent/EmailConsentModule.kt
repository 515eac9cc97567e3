/*
 * Binds the consent page's types for injection: the presenter as the actions listener, the hosting
 * activity as the progress listener, and EmailSettingsUseCase as the settings use case. The host
 * activity must implement OnboardingPhaseProgressListener, or the cast fails.
 */
package com.tortevo.mobile.onboarding.email_consent

import com.tortevo.mobile.email_settings.usecase.EmailSettingsUseCase
import com.tortevo.mobile.email_settings.usecase.IEmailSettingsUseCase
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentActionsListener
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentPresenter
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import dagger.Module
import dagger.Provides

@Module
class EmailConsentModule {
    @Provides
    fun provideActionListener(presenter: EmailConsentPresenter): EmailConsentActionsListener = presenter

    /** The onboarding that shows the page. */
    @Provides
    fun provideProgressListener(fragment: EmailConsentFragment): OnboardingPhaseProgressListener =
        fragment.requireActivity() as OnboardingPhaseProgressListener

    @Provides
    fun provideUseCase(useCase: EmailSettingsUseCase): IEmailSettingsUseCase = useCase
}
