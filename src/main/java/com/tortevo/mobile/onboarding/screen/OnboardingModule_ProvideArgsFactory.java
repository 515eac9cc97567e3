/*
 * Supplies OnboardingArgs to Dagger by delegating to OnboardingModule.provideArgs with the current
 * OnboardingActivity. get() resolves the activity from its provider on every call and routes it
 * through the static provideArgs, which adds a not-null check on the module's result.
 */
package com.tortevo.mobile.onboarding.screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnboardingModule_ProvideArgsFactory implements Factory<OnboardingArgs> {
  private final OnboardingModule module;

  private final Provider<OnboardingActivity> activityProvider;

  public OnboardingModule_ProvideArgsFactory(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OnboardingArgs get() {
    return provideArgs(module, activityProvider.get());
  }

  public static OnboardingModule_ProvideArgsFactory create(OnboardingModule module,
      Provider<OnboardingActivity> activityProvider) {
    return new OnboardingModule_ProvideArgsFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a
   * missing args value fails here instead of inside the presenter that consumes it.
   */
  public static OnboardingArgs provideArgs(OnboardingModule instance,
      OnboardingActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(activity));
  }
}
