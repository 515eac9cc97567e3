/*
 * Supplies an OnboardingPhaseProgressListener for the email verification page from the
 * EmailVerificationPageFragment via EmailVerificationPageModule.provideProgressListener. Unlike
 * the other provider factories here, it marks its results @Nullable and passes the module's value
 * through without a null check, so consumers may receive null.
 */
package com.tortevo.mobile.onboarding.email_verification;

import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmailVerificationPageModule_ProvideProgressListenerFactory implements Factory<OnboardingPhaseProgressListener> {
  private final EmailVerificationPageModule module;

  private final Provider<EmailVerificationPageFragment> fragmentProvider;

  public EmailVerificationPageModule_ProvideProgressListenerFactory(
      EmailVerificationPageModule module,
      Provider<EmailVerificationPageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public OnboardingPhaseProgressListener get() {
    // Fetches the fragment on each call and returns whatever the module gives back, including
    // null.
    return provideProgressListener(module, fragmentProvider.get());
  }

  public static EmailVerificationPageModule_ProvideProgressListenerFactory create(
      EmailVerificationPageModule module,
      Provider<EmailVerificationPageFragment> fragmentProvider) {
    return new EmailVerificationPageModule_ProvideProgressListenerFactory(module, fragmentProvider);
  }

  @Nullable
  public static OnboardingPhaseProgressListener provideProgressListener(
      EmailVerificationPageModule instance, EmailVerificationPageFragment fragment) {
    // There is no Preconditions check, which matches the @Nullable annotations, so callers must
    // handle a null listener.
    return instance.provideProgressListener(fragment);
  }
}
