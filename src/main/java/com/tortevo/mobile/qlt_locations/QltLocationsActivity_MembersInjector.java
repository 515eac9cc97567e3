/*
 * Fills the injected fields of a QltLocationsActivity from six providers held since construction.
 * injectMembers first sets the four fields declared on the base activity through
 * ActivityBase2_MembersInjector, then the activity's own mapper and view model. The view model and
 * the base fields are resolved once per injection. The mapper field receives the provider itself,
 * so the activity obtains an ObjectMapper only when it calls get on it.
 */
package com.tortevo.mobile.qlt_locations;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tortevo.mobile.core.ControllersManager;
import com.tortevo.mobile.core.IController;
import com.tortevo.mobile.core.analytics.AnalyticsTracker;
import com.tortevo.mobile.core.ui.ActivityBase2_MembersInjector;
import com.tortevo.mobile.qlt_locations.mvi.QltLocationsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QltLocationsActivity_MembersInjector implements MembersInjector<QltLocationsActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ControllersManager> controllersManagerProvider;

  /**
   * Two providers share the IController type and are told apart only by position, so constructor
   * and create arguments must keep this order: force-update before unauthorized.
   */
  private final Provider<IController> forceUpdateControllerProvider;

  private final Provider<IController> unAuthorizedControllerProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<QltLocationsViewModel> viewModelProvider;

  public QltLocationsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<ControllersManager> controllersManagerProvider,
      Provider<IController> forceUpdateControllerProvider,
      Provider<IController> unAuthorizedControllerProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<QltLocationsViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.controllersManagerProvider = controllersManagerProvider;
    this.forceUpdateControllerProvider = forceUpdateControllerProvider;
    this.unAuthorizedControllerProvider = unAuthorizedControllerProvider;
    this.mapperProvider = mapperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and stores them
   * without resolving any value.
   */
  public static MembersInjector<QltLocationsActivity> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ControllersManager> controllersManagerProvider,
      Provider<IController> forceUpdateControllerProvider,
      Provider<IController> unAuthorizedControllerProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<QltLocationsViewModel> viewModelProvider) {
    return new QltLocationsActivity_MembersInjector(analyticsProvider, controllersManagerProvider, forceUpdateControllerProvider, unAuthorizedControllerProvider, mapperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(QltLocationsActivity instance) {
    // Base-class fields are set before the activity's own fields, so the inherited dependencies
    // are already in place when mapper and viewModel are assigned.
    ActivityBase2_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ActivityBase2_MembersInjector.injectControllersManager(instance, controllersManagerProvider.get());
    ActivityBase2_MembersInjector.injectForceUpdateController(instance, forceUpdateControllerProvider.get());
    ActivityBase2_MembersInjector.injectUnAuthorizedController(instance, unAuthorizedControllerProvider.get());
    // Passes the provider rather than calling get, unlike the other fields here; each later get on
    // the activity's mapper field goes back to this provider.
    injectMapper(instance, mapperProvider);
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.tortevo.mobile.qlt_locations.QltLocationsActivity.mapper")
  public static void injectMapper(QltLocationsActivity instance,
      Provider<ObjectMapper> mapper) {
    instance.mapper = mapper;
  }

  @InjectedFieldSignature("com.tortevo.mobile.qlt_locations.QltLocationsActivity.viewModel")
  public static void injectViewModel(QltLocationsActivity instance,
      QltLocationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
