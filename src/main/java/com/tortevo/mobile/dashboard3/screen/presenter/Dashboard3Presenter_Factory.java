/*
 * Dagger-generated factory that creates Dashboard3Presenter from twenty-one providers, one per
 * presenter dependency. The constructor or the static create stores the providers without calling
 * them. Each get resolves every one of them and hands the results by position to newInstance,
 * which calls the presenter constructor. No dependency is passed on as a provider, so all of them
 * exist before the presenter does. The ScreenScope recorded in the metadata is not enforced in
 * this class: get builds a new presenter on every call, and any reuse depends on how the factory
 * is wrapped.
 */
package com.tortevo.mobile.dashboard3.screen.presenter;

import com.tortevo.mobile.app_rating_redesign.usecases.AppRatingScreenUseCase;
import com.tortevo.mobile.chekin.usecases.IClubCheckInDisplayedUseCase;
import com.tortevo.mobile.core.preference.IPreference;
import com.tortevo.mobile.core.presentation.adapter.IDataAdapter;
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView;
import com.tortevo.mobile.core.storage.repository.IFeaturesRepository;
import com.tortevo.mobile.core.util.IBrandConfig;
import com.tortevo.mobile.dashboard.usecases.IAfterSignOutUseCase;
import com.tortevo.mobile.dashboard3.screen.adapter.Dashboard3ProfileAdapter;
import com.tortevo.mobile.dashboard3.screen.adapter.IDashboard3DataAdapter;
import com.tortevo.mobile.dashboard3.screen.navigation.IDashboard3Navigation;
import com.tortevo.mobile.dashboard3.screen.usecase.IDashboard3UseCase;
import com.tortevo.mobile.dynamic_features.dao.ConfigDAO;
import com.tortevo.mobile.egym.utils.IEGymAuthUseCase;
import com.tortevo.mobile.notifications.fcm.CloudMessagingUseCase;
import com.tortevo.mobile.notifications.usecase.IUnseenNotificationUseCase;
import com.tortevo.mobile.onboarding.domain.usecase.OnboardingActivityResultUseCase;
import com.tortevo.mobile.privacy.policy_update.usecase.IPrivacyPolicyUpdateUseCase;
import com.tortevo.mobile.rate_club_visit.navigation.IRateClubVisitFeatureNavigation;
import com.tortevo.mobile.rate_club_visit.usecases.IRateClubVisitUseCaseV3;
import com.tortevo.mobile.service_feedback.usecase.IServiceFeedbackCampaignUseCase;
import com.tortevo.mobile.terms_and_conditions.usecase.ITermsAndConditionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata names a qualifier used on the presenter's injected parameters. The
 * component must bind a dependency with that qualifier for the wiring to succeed, and the factory
 * code itself never refers to it.
 */
@DaggerGenerated
@QualifierMetadata("com.tortevo.mobile.dashboard3.screen.LastDashboardPageProcessedNotificationTime")
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
public final class Dashboard3Presenter_Factory implements Factory<Dashboard3Presenter> {
  /**
   * Each call to this provider may return a new or a shared instance, depending on how the
   * component binds IDashboard3UseCase; the factory makes no assumption either way.
   */
  private final Provider<IDashboard3UseCase> useCaseProvider;

  /**
   * Like every field here, this one is final and set once in the constructor, so a factory always
   * builds presenters from the same providers.
   */
  private final Provider<IAfterSignOutUseCase> afterSignOutUseCaseProvider;

  private final Provider<NetworkingErrorView> errorViewProvider;

  private final Provider<IDashboard3DataAdapter> dataAdapterProvider;

  /**
   * The generic argument is part of the bound type, so only a binding for IDataAdapter of
   * Dashboard3ProfileAdapter.Args fits here.
   */
  private final Provider<IDataAdapter<Dashboard3ProfileAdapter.Args>> profileAdapterProvider;

  private final Provider<IDashboard3Navigation> navigationProvider;

  private final Provider<IEGymAuthUseCase> eGymAuthUseCaseProvider;

  private final Provider<IUnseenNotificationUseCase> notifUseCaseProvider;

  /**
   * Resolved on each get like the rest, so each new presenter receives whatever preference
   * instance the binding yields at that moment.
   */
  private final Provider<IPreference<Long>> lastPageProcessedNotificationPrefProvider;

  private final Provider<ITermsAndConditionsUseCase> termsAndConditionsUseCaseProvider;

  private final Provider<CloudMessagingUseCase> cloudMessagingUseCaseProvider;

  private final Provider<IBrandConfig> brandConfigProvider;

  private final Provider<IPrivacyPolicyUpdateUseCase> privacyPolicyUpdateUseCaseProvider;

  /**
   * Named featureRepository here and in the presenter constructor; matching is by type and
   * position, so the name carries no meaning for the wiring.
   */
  private final Provider<IFeaturesRepository> featureRepositoryProvider;

  /**
   * This field and the next both serve the rate club visit feature but have different types, so
   * they cannot be swapped by mistake in the argument lists.
   */
  private final Provider<IRateClubVisitUseCaseV3> rateClubVisitUseCaseProvider;

  private final Provider<IRateClubVisitFeatureNavigation> rateClubVisitFeatureNavigationProvider;

  private final Provider<IClubCheckInDisplayedUseCase> clubCheckInDisplayedUseCaseProvider;

  private final Provider<ConfigDAO> configDAOProvider;

  private final Provider<OnboardingActivityResultUseCase> onboardingUseCaseProvider;

  private final Provider<AppRatingScreenUseCase> appRatingUseCaseProvider;

  /**
   * Last in the field list, matching its last position in the constructor, create, get and
   * newInstance.
   */
  private final Provider<IServiceFeedbackCampaignUseCase> serviceFeedbackCampaignUseCaseProvider;

  /**
   * Parameter order matches newInstance and the presenter constructor. Since the twenty-one types
   * all differ, swapping two positions fails to compile rather than passing a wrong dependency.
   */
  public Dashboard3Presenter_Factory(Provider<IDashboard3UseCase> useCaseProvider,
      Provider<IAfterSignOutUseCase> afterSignOutUseCaseProvider,
      Provider<NetworkingErrorView> errorViewProvider,
      Provider<IDashboard3DataAdapter> dataAdapterProvider,
      Provider<IDataAdapter<Dashboard3ProfileAdapter.Args>> profileAdapterProvider,
      Provider<IDashboard3Navigation> navigationProvider,
      Provider<IEGymAuthUseCase> eGymAuthUseCaseProvider,
      Provider<IUnseenNotificationUseCase> notifUseCaseProvider,
      Provider<IPreference<Long>> lastPageProcessedNotificationPrefProvider,
      Provider<ITermsAndConditionsUseCase> termsAndConditionsUseCaseProvider,
      Provider<CloudMessagingUseCase> cloudMessagingUseCaseProvider,
      Provider<IBrandConfig> brandConfigProvider,
      Provider<IPrivacyPolicyUpdateUseCase> privacyPolicyUpdateUseCaseProvider,
      Provider<IFeaturesRepository> featureRepositoryProvider,
      Provider<IRateClubVisitUseCaseV3> rateClubVisitUseCaseProvider,
      Provider<IRateClubVisitFeatureNavigation> rateClubVisitFeatureNavigationProvider,
      Provider<IClubCheckInDisplayedUseCase> clubCheckInDisplayedUseCaseProvider,
      Provider<ConfigDAO> configDAOProvider,
      Provider<OnboardingActivityResultUseCase> onboardingUseCaseProvider,
      Provider<AppRatingScreenUseCase> appRatingUseCaseProvider,
      Provider<IServiceFeedbackCampaignUseCase> serviceFeedbackCampaignUseCaseProvider) {
    // Providers are stored as given, with no null check; a null provider only surfaces as a
    // NullPointerException when get calls it.
    this.useCaseProvider = useCaseProvider;
    this.afterSignOutUseCaseProvider = afterSignOutUseCaseProvider;
    this.errorViewProvider = errorViewProvider;
    this.dataAdapterProvider = dataAdapterProvider;
    this.profileAdapterProvider = profileAdapterProvider;
    this.navigationProvider = navigationProvider;
    this.eGymAuthUseCaseProvider = eGymAuthUseCaseProvider;
    this.notifUseCaseProvider = notifUseCaseProvider;
    this.lastPageProcessedNotificationPrefProvider = lastPageProcessedNotificationPrefProvider;
    this.termsAndConditionsUseCaseProvider = termsAndConditionsUseCaseProvider;
    this.cloudMessagingUseCaseProvider = cloudMessagingUseCaseProvider;
    this.brandConfigProvider = brandConfigProvider;
    this.privacyPolicyUpdateUseCaseProvider = privacyPolicyUpdateUseCaseProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.rateClubVisitUseCaseProvider = rateClubVisitUseCaseProvider;
    this.rateClubVisitFeatureNavigationProvider = rateClubVisitFeatureNavigationProvider;
    this.clubCheckInDisplayedUseCaseProvider = clubCheckInDisplayedUseCaseProvider;
    this.configDAOProvider = configDAOProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.appRatingUseCaseProvider = appRatingUseCaseProvider;
    this.serviceFeedbackCampaignUseCaseProvider = serviceFeedbackCampaignUseCaseProvider;
  }

  /**
   * Called by the component whenever a Dashboard3Presenter is needed; the factory keeps no
   * reference to the presenters it returns.
   */
  @Override
  public Dashboard3Presenter get() {
    // Java evaluates the arguments left to right, so the providers are called in field order. If
    // one throws, the ones after it are never called and no presenter is built.
    return newInstance(useCaseProvider.get(), afterSignOutUseCaseProvider.get(), errorViewProvider.get(), dataAdapterProvider.get(), profileAdapterProvider.get(), navigationProvider.get(), eGymAuthUseCaseProvider.get(), notifUseCaseProvider.get(), lastPageProcessedNotificationPrefProvider.get(), termsAndConditionsUseCaseProvider.get(), cloudMessagingUseCaseProvider.get(), brandConfigProvider.get(), privacyPolicyUpdateUseCaseProvider.get(), featureRepositoryProvider.get(), rateClubVisitUseCaseProvider.get(), rateClubVisitFeatureNavigationProvider.get(), clubCheckInDisplayedUseCaseProvider.get(), configDAOProvider.get(), onboardingUseCaseProvider.get(), appRatingUseCaseProvider.get(), serviceFeedbackCampaignUseCaseProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; it performs no calls on the
   * providers.
   */
  public static Dashboard3Presenter_Factory create(
      Provider<IDashboard3UseCase> useCaseProvider,
      Provider<IAfterSignOutUseCase> afterSignOutUseCaseProvider,
      Provider<NetworkingErrorView> errorViewProvider,
      Provider<IDashboard3DataAdapter> dataAdapterProvider,
      Provider<IDataAdapter<Dashboard3ProfileAdapter.Args>> profileAdapterProvider,
      Provider<IDashboard3Navigation> navigationProvider,
      Provider<IEGymAuthUseCase> eGymAuthUseCaseProvider,
      Provider<IUnseenNotificationUseCase> notifUseCaseProvider,
      Provider<IPreference<Long>> lastPageProcessedNotificationPrefProvider,
      Provider<ITermsAndConditionsUseCase> termsAndConditionsUseCaseProvider,
      Provider<CloudMessagingUseCase> cloudMessagingUseCaseProvider,
      Provider<IBrandConfig> brandConfigProvider,
      Provider<IPrivacyPolicyUpdateUseCase> privacyPolicyUpdateUseCaseProvider,
      Provider<IFeaturesRepository> featureRepositoryProvider,
      Provider<IRateClubVisitUseCaseV3> rateClubVisitUseCaseProvider,
      Provider<IRateClubVisitFeatureNavigation> rateClubVisitFeatureNavigationProvider,
      Provider<IClubCheckInDisplayedUseCase> clubCheckInDisplayedUseCaseProvider,
      Provider<ConfigDAO> configDAOProvider,
      Provider<OnboardingActivityResultUseCase> onboardingUseCaseProvider,
      Provider<AppRatingScreenUseCase> appRatingUseCaseProvider,
      Provider<IServiceFeedbackCampaignUseCase> serviceFeedbackCampaignUseCaseProvider) {
    return new Dashboard3Presenter_Factory(useCaseProvider, afterSignOutUseCaseProvider, errorViewProvider, dataAdapterProvider, profileAdapterProvider, navigationProvider, eGymAuthUseCaseProvider, notifUseCaseProvider, lastPageProcessedNotificationPrefProvider, termsAndConditionsUseCaseProvider, cloudMessagingUseCaseProvider, brandConfigProvider, privacyPolicyUpdateUseCaseProvider, featureRepositoryProvider, rateClubVisitUseCaseProvider, rateClubVisitFeatureNavigationProvider, clubCheckInDisplayedUseCaseProvider, configDAOProvider, onboardingUseCaseProvider, appRatingUseCaseProvider, serviceFeedbackCampaignUseCaseProvider);
  }

  /**
   * Builds the presenter straight from ready instances, skipping all providers, so callers must
   * supply every dependency themselves in this order.
   */
  public static Dashboard3Presenter newInstance(IDashboard3UseCase useCase,
      IAfterSignOutUseCase afterSignOutUseCase, NetworkingErrorView errorView,
      IDashboard3DataAdapter dataAdapter,
      IDataAdapter<Dashboard3ProfileAdapter.Args> profileAdapter,
      IDashboard3Navigation navigation, IEGymAuthUseCase eGymAuthUseCase,
      IUnseenNotificationUseCase notifUseCase,
      IPreference<Long> lastPageProcessedNotificationPref,
      ITermsAndConditionsUseCase termsAndConditionsUseCase,
      CloudMessagingUseCase cloudMessagingUseCase, IBrandConfig brandConfig,
      IPrivacyPolicyUpdateUseCase privacyPolicyUpdateUseCase,
      IFeaturesRepository featureRepository, IRateClubVisitUseCaseV3 rateClubVisitUseCase,
      IRateClubVisitFeatureNavigation rateClubVisitFeatureNavigation,
      IClubCheckInDisplayedUseCase clubCheckInDisplayedUseCase, ConfigDAO configDAO,
      OnboardingActivityResultUseCase onboardingUseCase,
      AppRatingScreenUseCase appRatingUseCase,
      IServiceFeedbackCampaignUseCase serviceFeedbackCampaignUseCase) {
    // Passes every argument through by position with no checks or changes.
    return new Dashboard3Presenter(useCase, afterSignOutUseCase, errorView, dataAdapter, profileAdapter, navigation, eGymAuthUseCase, notifUseCase, lastPageProcessedNotificationPref, termsAndConditionsUseCase, cloudMessagingUseCase, brandConfig, privacyPolicyUpdateUseCase, featureRepository, rateClubVisitUseCase, rateClubVisitFeatureNavigation, clubCheckInDisplayedUseCase, configDAO, onboardingUseCase, appRatingUseCase, serviceFeedbackCampaignUseCase);
  }
}
