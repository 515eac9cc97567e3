/*
 * Dagger factory for the notification widget's data adapter, which takes its view, the brand
 * configuration, a NotificationViewModelFactory and an Android Context. get() obtains one value
 * from each of the four providers per call and builds a fresh adapter from them through
 * newInstance. create wraps the constructor, and newInstance lets callers build the adapter from
 * values they already hold.
 */
package com.tortevo.mobile.notifications.widget.adapter;

import android.content.Context;

import com.tortevo.mobile.core.util.IBrandConfig;
import com.tortevo.mobile.notifications.util.NotificationViewModelFactory;
import com.tortevo.mobile.notifications.widget.view.NotificationWidgetView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Screen scope is recorded only as metadata; this class builds a new adapter on every get() call
 * regardless.
 */
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationWidgetDataAdapter_Factory implements Factory<NotificationWidgetDataAdapter> {
  private final Provider<NotificationWidgetView> viewProvider;

  private final Provider<IBrandConfig> brandConfigProvider;

  private final Provider<NotificationViewModelFactory> viewModelFactoryProvider;

  private final Provider<Context> contextProvider;

  public NotificationWidgetDataAdapter_Factory(Provider<NotificationWidgetView> viewProvider,
      Provider<IBrandConfig> brandConfigProvider,
      Provider<NotificationViewModelFactory> viewModelFactoryProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.brandConfigProvider = brandConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationWidgetDataAdapter get() {
    // Providers are resolved in the constructor's parameter order: view, brand config, view-model
    // factory, context.
    return newInstance(viewProvider.get(), brandConfigProvider.get(), viewModelFactoryProvider.get(), contextProvider.get());
  }

  public static NotificationWidgetDataAdapter_Factory create(
      Provider<NotificationWidgetView> viewProvider, Provider<IBrandConfig> brandConfigProvider,
      Provider<NotificationViewModelFactory> viewModelFactoryProvider,
      Provider<Context> contextProvider) {
    return new NotificationWidgetDataAdapter_Factory(viewProvider, brandConfigProvider, viewModelFactoryProvider, contextProvider);
  }

  public static NotificationWidgetDataAdapter newInstance(NotificationWidgetView view,
      IBrandConfig brandConfig, NotificationViewModelFactory viewModelFactory, Context context) {
    // Unlike the module-based factories, a direct constructor call needs no null check on its
    // result.
    return new NotificationWidgetDataAdapter(view, brandConfig, viewModelFactory, context);
  }
}
