/*
 * Assembles an OnboardingPresenter from five dependencies: the screen's OnboardingArgs, the data
 * and pager adapters taken by interface, the navigation object, and the use case for the email
 * verification request time. Providers are stored at construction and queried only inside get().
 * get() resolves all five in constructor order and hands them to newInstance. The constructor and
 * create both just wrap the providers, while newInstance is the direct path when the dependencies
 * are already in hand. Despite the ScreenScope metadata, each get() yields a new presenter.
 */
package com.tortevo.mobile.onboarding.screen.presenter;

import com.tortevo.mobile.onboarding.domain.usecase.IEmailVerificationRequestTimeUseCase;
import com.tortevo.mobile.onboarding.screen.OnboardingArgs;
import com.tortevo.mobile.onboarding.screen.adapter.IOnboardingDataAdapter;
import com.tortevo.mobile.onboarding.screen.adapter.IOnboardingPagerAdapter;
import com.tortevo.mobile.onboarding.screen.navigation.OnboardingNavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<OnboardingArgs> argsProvider;

  /**
   * Typed by interface, so any binding of IOnboardingDataAdapter satisfies it; the concrete class
   * comes from whatever the component binds.
   */
  private final Provider<IOnboardingDataAdapter> dataAdapterProvider;

  private final Provider<IOnboardingPagerAdapter> pagerAdapterProvider;

  private final Provider<OnboardingNavigation> navigationProvider;

  private final Provider<IEmailVerificationRequestTimeUseCase> emailVerificationRequestTimeUseCaseProvider;

  public OnboardingPresenter_Factory(Provider<OnboardingArgs> argsProvider,
      Provider<IOnboardingDataAdapter> dataAdapterProvider,
      Provider<IOnboardingPagerAdapter> pagerAdapterProvider,
      Provider<OnboardingNavigation> navigationProvider,
      Provider<IEmailVerificationRequestTimeUseCase> emailVerificationRequestTimeUseCaseProvider) {
    this.argsProvider = argsProvider;
    this.dataAdapterProvider = dataAdapterProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.navigationProvider = navigationProvider;
    this.emailVerificationRequestTimeUseCaseProvider = emailVerificationRequestTimeUseCaseProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Providers are asked in argument order; if one throws, the later ones are not asked and no
    // presenter is built.
    return newInstance(argsProvider.get(), dataAdapterProvider.get(), pagerAdapterProvider.get(), navigationProvider.get(), emailVerificationRequestTimeUseCaseProvider.get());
  }

  public static OnboardingPresenter_Factory create(Provider<OnboardingArgs> argsProvider,
      Provider<IOnboardingDataAdapter> dataAdapterProvider,
      Provider<IOnboardingPagerAdapter> pagerAdapterProvider,
      Provider<OnboardingNavigation> navigationProvider,
      Provider<IEmailVerificationRequestTimeUseCase> emailVerificationRequestTimeUseCaseProvider) {
    return new OnboardingPresenter_Factory(argsProvider, dataAdapterProvider, pagerAdapterProvider, navigationProvider, emailVerificationRequestTimeUseCaseProvider);
  }

  /**
   * The parameter order mirrors the presenter constructor; the two adapter parameters have
   * distinct interface types, so swapping them would not compile.
   */
  public static OnboardingPresenter newInstance(OnboardingArgs args,
      IOnboardingDataAdapter dataAdapter, IOnboardingPagerAdapter pagerAdapter,
      OnboardingNavigation navigation,
      IEmailVerificationRequestTimeUseCase emailVerificationRequestTimeUseCase) {
    return new OnboardingPresenter(args, dataAdapter, pagerAdapter, navigation, emailVerificationRequestTimeUseCase);
  }
}
