/*
 * Builds the AnalysisHomePresenterArgs for the home screen by taking an AnalysisHomeActivity from
 * its provider and handing it to the module's provideArgs method. get() follows that path on each
 * call. The static provideArgs lets a caller that already holds an activity skip the provider.
 * Both paths reject a null result from the module.
 */
package com.tortevo.mobile.analysis.home;

import com.tortevo.mobile.analysis.home.presenter.AnalysisHomePresenterArgs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalysisHomeModule_ProvideArgsFactory implements Factory<AnalysisHomePresenterArgs> {
  private final AnalysisHomeModule module;

  private final Provider<AnalysisHomeActivity> activityProvider;

  public AnalysisHomeModule_ProvideArgsFactory(AnalysisHomeModule module,
      Provider<AnalysisHomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AnalysisHomePresenterArgs get() {
    // The activity is fetched from its provider again on every call, and this factory keeps only
    // the provider, never an activity instance.
    return provideArgs(module, activityProvider.get());
  }

  public static AnalysisHomeModule_ProvideArgsFactory create(AnalysisHomeModule module,
      Provider<AnalysisHomeActivity> activityProvider) {
    return new AnalysisHomeModule_ProvideArgsFactory(module, activityProvider);
  }

  public static AnalysisHomePresenterArgs provideArgs(AnalysisHomeModule instance,
      AnalysisHomeActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null args object never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(activity));
  }
}
