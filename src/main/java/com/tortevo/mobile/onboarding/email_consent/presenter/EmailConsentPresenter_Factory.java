/*
 * Constructs EmailConsentPresenter instances from five dependencies: the settings use case, a
 * networking error view, a progress view, the onboarding phase progress listener and an analytics
 * tracker. Each dependency arrives through its own Provider, which the constructor stores in a
 * field. get() resolves all five and passes them to newInstance, which calls the presenter
 * constructor directly.
 */
package com.tortevo.mobile.onboarding.email_consent.presenter;

import com.tortevo.mobile.core.analytics.AnalyticsTracker;
import com.tortevo.mobile.core.presentation.view.Progressing;
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView;
import com.tortevo.mobile.email_settings.usecase.IEmailSettingsUseCase;
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScreenScope is only recorded as metadata here, and newInstance still creates a new presenter
 * object on every call.
 */
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmailConsentPresenter_Factory implements Factory<EmailConsentPresenter> {
  private final Provider<IEmailSettingsUseCase> useCaseProvider;

  private final Provider<NetworkingErrorView> errorViewProvider;

  private final Provider<Progressing> progressViewProvider;

  private final Provider<OnboardingPhaseProgressListener> progressListenerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public EmailConsentPresenter_Factory(Provider<IEmailSettingsUseCase> useCaseProvider,
      Provider<NetworkingErrorView> errorViewProvider,
      Provider<Progressing> progressViewProvider,
      Provider<OnboardingPhaseProgressListener> progressListenerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.errorViewProvider = errorViewProvider;
    this.progressViewProvider = progressViewProvider;
    this.progressListenerProvider = progressListenerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EmailConsentPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order use
    // case, error view, progress view, progress listener, analytics tracker. If one of them
    // throws, the providers after it are not called and no presenter is built.
    return newInstance(useCaseProvider.get(), errorViewProvider.get(), progressViewProvider.get(), progressListenerProvider.get(), analyticsTrackerProvider.get());
  }

  public static EmailConsentPresenter_Factory create(Provider<IEmailSettingsUseCase> useCaseProvider,
      Provider<NetworkingErrorView> errorViewProvider,
      Provider<Progressing> progressViewProvider,
      Provider<OnboardingPhaseProgressListener> progressListenerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new EmailConsentPresenter_Factory(useCaseProvider, errorViewProvider, progressViewProvider, progressListenerProvider, analyticsTrackerProvider);
  }

  public static EmailConsentPresenter newInstance(IEmailSettingsUseCase useCase,
      NetworkingErrorView errorView, Progressing progressView,
      OnboardingPhaseProgressListener progressListener, AnalyticsTracker analyticsTracker) {
    // No null checks are made on the dependencies, which go to the constructor exactly as
    // received.
    return new EmailConsentPresenter(useCase, errorView, progressView, progressListener, analyticsTracker);
  }
}
