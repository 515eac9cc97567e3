/*
 * Dagger-generated factory that builds Dashboard3Navigation from three providers. get resolves the
 * activity and the intents factory into instances at call time but passes the service feedback
 * router provider through unresolved, so obtaining the router is left to Dashboard3Navigation
 * itself. Nothing is cached here, and each get builds a new navigation object.
 */
package com.tortevo.mobile.dashboard3.screen.navigation;

import androidx.fragment.app.FragmentActivity;

import com.tortevo.mobile.core.util.ITortevoIntentsFactory;
import com.tortevo.mobile.service_feedback.navigation.IServiceFeedbackRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
public final class Dashboard3Navigation_Factory implements Factory<Dashboard3Navigation> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ITortevoIntentsFactory> intentsFactoryProvider;

  private final Provider<IServiceFeedbackRouter> serviceFeedbackRouterProvider;

  public Dashboard3Navigation_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ITortevoIntentsFactory> intentsFactoryProvider,
      Provider<IServiceFeedbackRouter> serviceFeedbackRouterProvider) {
    this.activityProvider = activityProvider;
    this.intentsFactoryProvider = intentsFactoryProvider;
    this.serviceFeedbackRouterProvider = serviceFeedbackRouterProvider;
  }

  @Override
  public Dashboard3Navigation get() {
    // Arguments are evaluated left to right, so the activity provider is asked first; the router
    // provider is not called here at all.
    return newInstance(activityProvider.get(), intentsFactoryProvider.get(), serviceFeedbackRouterProvider);
  }

  public static Dashboard3Navigation_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ITortevoIntentsFactory> intentsFactoryProvider,
      Provider<IServiceFeedbackRouter> serviceFeedbackRouterProvider) {
    return new Dashboard3Navigation_Factory(activityProvider, intentsFactoryProvider, serviceFeedbackRouterProvider);
  }

  /**
   * Builds the navigation directly from ready instances, bypassing the activity and intents
   * providers.
   */
  public static Dashboard3Navigation newInstance(FragmentActivity activity,
      ITortevoIntentsFactory intentsFactory,
      Provider<IServiceFeedbackRouter> serviceFeedbackRouterProvider) {
    return new Dashboard3Navigation(activity, intentsFactory, serviceFeedbackRouterProvider);
  }
}
