/*
 * Supplies an EmailConsentActionsListener to Dagger by asking EmailConsentModule to build one from
 * an EmailConsentPresenter. Each get() pulls a presenter from the provider and hands it to the
 * module's provideActionListener through the static helper, which rejects a null result.
 */
package com.tortevo.mobile.onboarding.email_consent;

import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentActionsListener;
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmailConsentModule_ProvideActionListenerFactory implements Factory<EmailConsentActionsListener> {
  private final EmailConsentModule module;

  private final Provider<EmailConsentPresenter> presenterProvider;

  public EmailConsentModule_ProvideActionListenerFactory(EmailConsentModule module,
      Provider<EmailConsentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EmailConsentActionsListener get() {
    // The presenter provider is queried on every call, so whether the same presenter comes back
    // depends on how that provider is bound, not on this factory.
    return provideActionListener(module, presenterProvider.get());
  }

  public static EmailConsentModule_ProvideActionListenerFactory create(EmailConsentModule module,
      Provider<EmailConsentPresenter> presenterProvider) {
    return new EmailConsentModule_ProvideActionListenerFactory(module, presenterProvider);
  }

  public static EmailConsentActionsListener provideActionListener(EmailConsentModule instance,
      EmailConsentPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionListener(presenter));
  }
}
