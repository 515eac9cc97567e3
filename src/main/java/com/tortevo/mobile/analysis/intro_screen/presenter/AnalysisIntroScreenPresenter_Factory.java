/*
 * Creates AnalysisIntroScreenPresenter instances from nine dependencies: navigation, an
 * IPreference<Boolean>, a data adapter, an IPrivacyUseCase and a Void-typed activity-result use
 * case, terms-acceptance data loading, an error view, a progress view and the
 * ShouldUpdateUserBdayOrGenderUseCase. Each dependency is held as a Provider field. get() resolves
 * all nine and passes them to newInstance, which invokes the presenter constructor in the same
 * order. create() takes providers for wiring, while newInstance takes ready values and never
 * touches providers.
 */
package com.tortevo.mobile.analysis.intro_screen.presenter;

import com.tortevo.mobile.analysis.intro_screen.adapter.IAnalysisIntroAdapter;
import com.tortevo.mobile.analysis.intro_screen.navigation.IAnalysisIntroScreenNavigation;
import com.tortevo.mobile.analysis.intro_screen.usecase.GetAnalysisTermsAcceptanceDataUseCase;
import com.tortevo.mobile.analysis.usecase.ShouldUpdateUserBdayOrGenderUseCase;
import com.tortevo.mobile.core.preference.IPreference;
import com.tortevo.mobile.core.presentation.view.Progressing;
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView;
import com.tortevo.mobile.core.usecases.ActivityResultUseCase;
import com.tortevo.mobile.core.util.IPrivacyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * These entries record that some of the presenter's injected parameters carry the
 * ShouldShowIntroScreen or Named qualifier. Dagger uses such qualifiers to pick one binding among
 * several of the same type, so changing them changes which binding is supplied.
 */
@QualifierMetadata({
    "com.tortevo.mobile.analysis.di.ShouldShowIntroScreen",
    "javax.inject.Named"
})
@DaggerGenerated
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalysisIntroScreenPresenter_Factory implements Factory<AnalysisIntroScreenPresenter> {
  private final Provider<IAnalysisIntroScreenNavigation> navigationProvider;

  // The preference object itself is passed on, not its current Boolean, so any read of the stored
  // value happens after construction and never in this factory.
  private final Provider<IPreference<Boolean>> shouldShowIntroScreenProvider;

  private final Provider<IAnalysisIntroAdapter> dataAdapterProvider;

  private final Provider<IPrivacyUseCase> egymPrivacyUseCaseProvider;

  // Both type arguments are Void, whose only value is null, so no meaningful input or result value
  // travels through this use case's typed parameters.
  private final Provider<ActivityResultUseCase<Void, Void>> privacyActivityResultUseCaseProvider;

  private final Provider<GetAnalysisTermsAcceptanceDataUseCase> getTermsAcceptanceDataProvider;

  // The error and progress views arrive through injection like any other dependency, so create()
  // needs providers for them and they must be bound wherever this presenter is wired.
  private final Provider<NetworkingErrorView> errorViewProvider;

  private final Provider<Progressing> progressViewProvider;

  private final Provider<ShouldUpdateUserBdayOrGenderUseCase> shouldUpdateBdayOrGenderProvider;

  public AnalysisIntroScreenPresenter_Factory(
      Provider<IAnalysisIntroScreenNavigation> navigationProvider,
      Provider<IPreference<Boolean>> shouldShowIntroScreenProvider,
      Provider<IAnalysisIntroAdapter> dataAdapterProvider,
      Provider<IPrivacyUseCase> egymPrivacyUseCaseProvider,
      Provider<ActivityResultUseCase<Void, Void>> privacyActivityResultUseCaseProvider,
      Provider<GetAnalysisTermsAcceptanceDataUseCase> getTermsAcceptanceDataProvider,
      Provider<NetworkingErrorView> errorViewProvider,
      Provider<Progressing> progressViewProvider,
      Provider<ShouldUpdateUserBdayOrGenderUseCase> shouldUpdateBdayOrGenderProvider) {
    this.navigationProvider = navigationProvider;
    this.shouldShowIntroScreenProvider = shouldShowIntroScreenProvider;
    this.dataAdapterProvider = dataAdapterProvider;
    this.egymPrivacyUseCaseProvider = egymPrivacyUseCaseProvider;
    this.privacyActivityResultUseCaseProvider = privacyActivityResultUseCaseProvider;
    this.getTermsAcceptanceDataProvider = getTermsAcceptanceDataProvider;
    this.errorViewProvider = errorViewProvider;
    this.progressViewProvider = progressViewProvider;
    this.shouldUpdateBdayOrGenderProvider = shouldUpdateBdayOrGenderProvider;
  }

  @Override
  public AnalysisIntroScreenPresenter get() {
    // The nine providers are called left to right in constructor order. If any provider throws,
    // the ones after it are skipped and no presenter is created.
    return newInstance(navigationProvider.get(), shouldShowIntroScreenProvider.get(), dataAdapterProvider.get(), egymPrivacyUseCaseProvider.get(), privacyActivityResultUseCaseProvider.get(), getTermsAcceptanceDataProvider.get(), errorViewProvider.get(), progressViewProvider.get(), shouldUpdateBdayOrGenderProvider.get());
  }

  public static AnalysisIntroScreenPresenter_Factory create(
      Provider<IAnalysisIntroScreenNavigation> navigationProvider,
      Provider<IPreference<Boolean>> shouldShowIntroScreenProvider,
      Provider<IAnalysisIntroAdapter> dataAdapterProvider,
      Provider<IPrivacyUseCase> egymPrivacyUseCaseProvider,
      Provider<ActivityResultUseCase<Void, Void>> privacyActivityResultUseCaseProvider,
      Provider<GetAnalysisTermsAcceptanceDataUseCase> getTermsAcceptanceDataProvider,
      Provider<NetworkingErrorView> errorViewProvider,
      Provider<Progressing> progressViewProvider,
      Provider<ShouldUpdateUserBdayOrGenderUseCase> shouldUpdateBdayOrGenderProvider) {
    return new AnalysisIntroScreenPresenter_Factory(navigationProvider, shouldShowIntroScreenProvider, dataAdapterProvider, egymPrivacyUseCaseProvider, privacyActivityResultUseCaseProvider, getTermsAcceptanceDataProvider, errorViewProvider, progressViewProvider, shouldUpdateBdayOrGenderProvider);
  }

  // No null checks happen here; each argument reaches the constructor as given, so callers can
  // supply their own instances without building providers.
  public static AnalysisIntroScreenPresenter newInstance(
      IAnalysisIntroScreenNavigation navigation, IPreference<Boolean> shouldShowIntroScreen,
      IAnalysisIntroAdapter dataAdapter, IPrivacyUseCase egymPrivacyUseCase,
      ActivityResultUseCase<Void, Void> privacyActivityResultUseCase,
      GetAnalysisTermsAcceptanceDataUseCase getTermsAcceptanceData,
      NetworkingErrorView errorView, Progressing progressView,
      ShouldUpdateUserBdayOrGenderUseCase shouldUpdateBdayOrGender) {
    return new AnalysisIntroScreenPresenter(navigation, shouldShowIntroScreen, dataAdapter, egymPrivacyUseCase, privacyActivityResultUseCase, getTermsAcceptanceData, errorView, progressView, shouldUpdateBdayOrGender);
  }
}
