/*
 * Supplies the EmailVerificationApi for the email verification page by passing an
 * EmailVerificationClient to EmailVerificationPageModule.provideApi. The constructor stores the
 * module and the client provider. get() pulls a client and calls the static provideApi, and
 * create() is the static entry point that builds the factory from the same two inputs.
 */
package com.tortevo.mobile.onboarding.email_verification;

import com.tortevo.mobile.onboarding.email_verification.api.EmailVerificationApi;
import com.tortevo.mobile.onboarding.email_verification.api.EmailVerificationClient;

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
public final class EmailVerificationPageModule_ProvideApiFactory implements Factory<EmailVerificationApi> {
  private final EmailVerificationPageModule module;

  private final Provider<EmailVerificationClient> emailVerificationClientProvider;

  public EmailVerificationPageModule_ProvideApiFactory(EmailVerificationPageModule module,
      Provider<EmailVerificationClient> emailVerificationClientProvider) {
    this.module = module;
    this.emailVerificationClientProvider = emailVerificationClientProvider;
  }

  @Override
  public EmailVerificationApi get() {
    // The module's provideApi runs again on every get(), and this factory keeps no result between
    // calls.
    return provideApi(module, emailVerificationClientProvider.get());
  }

  public static EmailVerificationPageModule_ProvideApiFactory create(
      EmailVerificationPageModule module,
      Provider<EmailVerificationClient> emailVerificationClientProvider) {
    return new EmailVerificationPageModule_ProvideApiFactory(module, emailVerificationClientProvider);
  }

  public static EmailVerificationApi provideApi(EmailVerificationPageModule instance,
      EmailVerificationClient emailVerificationClient) {
    // Throws NullPointerException if provideApi returns null, so a null API never reaches the
    // places it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(emailVerificationClient));
  }
}
