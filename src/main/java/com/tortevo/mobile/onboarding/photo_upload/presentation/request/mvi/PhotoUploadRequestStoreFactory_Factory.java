/*
 * Builds PhotoUploadRequestStoreFactory from an MVIKotlin StoreFactory plus the photo-upload
 * request bootstrapper, executor and reducer. Each get() asks the four providers for values in
 * that order and passes them to newInstance, which calls the constructor. No scope is recorded and
 * no instance is cached, so every get() assembles a new store factory around freshly resolved
 * parts.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoUploadRequestStoreFactory_Factory implements Factory<PhotoUploadRequestStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  /**
   * Bootstrapper, executor and reducer come through providers, so each store factory gets the
   * instances those providers return at get() time rather than ones fixed when this factory was
   * built.
   */
  private final Provider<PhotoUploadRequestBootstrapper> bootstrapperProvider;

  private final Provider<PhotoUploadRequestExecutor> executorProvider;

  private final Provider<PhotoUploadRequestReducer> reducerProvider;

  public PhotoUploadRequestStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<PhotoUploadRequestBootstrapper> bootstrapperProvider,
      Provider<PhotoUploadRequestExecutor> executorProvider,
      Provider<PhotoUploadRequestReducer> reducerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.bootstrapperProvider = bootstrapperProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public PhotoUploadRequestStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), bootstrapperProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static PhotoUploadRequestStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<PhotoUploadRequestBootstrapper> bootstrapperProvider,
      Provider<PhotoUploadRequestExecutor> executorProvider,
      Provider<PhotoUploadRequestReducer> reducerProvider) {
    return new PhotoUploadRequestStoreFactory_Factory(storeFactoryProvider, bootstrapperProvider, executorProvider, reducerProvider);
  }

  /**
   * Takes already-resolved parts, for callers that build the store factory without going through
   * the providers.
   */
  public static PhotoUploadRequestStoreFactory newInstance(StoreFactory storeFactory,
      PhotoUploadRequestBootstrapper bootstrapper, PhotoUploadRequestExecutor executor,
      PhotoUploadRequestReducer reducer) {
    return new PhotoUploadRequestStoreFactory(storeFactory, bootstrapper, executor, reducer);
  }
}
