/*
 * Builds MyProfileUseCase objects for the injection graph from eight providers. The constructor
 * only stores the providers. Each get() call takes one value from every provider in a fixed order
 * and passes them to newInstance, which calls the MyProfileUseCase constructor. create is the
 * static way to wrap the providers, and newInstance lets a caller that already holds the
 * dependencies build the use case directly. Nothing is cached here, so whether two get() calls
 * share dependency objects depends only on how each provider is scoped.
 */
package com.tortevo.mobile.my_profile.usecases;

import com.tortevo.mobile.core.model.features.MyProfileFeature;
import com.tortevo.mobile.core.usecases.ICanRemoveProfilePhotoUseCase;
import com.tortevo.mobile.core.usecases.IUpdateUserProfileUseCase;
import com.tortevo.mobile.core.util.IBrandConfig;
import com.tortevo.mobile.core.util.ISystemUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyProfileUseCase_Factory implements Factory<MyProfileUseCase> {
  // Providers are kept instead of values so that each dependency is looked up only when get()
  // runs, not when the factory is built.
  private final Provider<MyProfileFeature> featureProvider;

  private final Provider<IBrandConfig> brandConfigProvider;

  private final Provider<IUpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  // The scope is fetched again on every get() like the other dependencies, so its lifetime is set
  // by whoever supplies this provider.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ISystemUtils> systemUtilsProvider;

  private final Provider<ICanRemoveProfilePhotoUseCase> canRemovePhotoUseCaseProvider;

  private final Provider<IPhotoBannerTextUseCase> photoBannerTextUseCaseProvider;

  private final Provider<PhotoRestrictionsEnabledUseCase> photoRestrictionsEnabledUseCaseProvider;

  // No provider is checked for null here; a null provider only fails with a NullPointerException
  // when get() first calls it.
  public MyProfileUseCase_Factory(Provider<MyProfileFeature> featureProvider,
      Provider<IBrandConfig> brandConfigProvider,
      Provider<IUpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ISystemUtils> systemUtilsProvider,
      Provider<ICanRemoveProfilePhotoUseCase> canRemovePhotoUseCaseProvider,
      Provider<IPhotoBannerTextUseCase> photoBannerTextUseCaseProvider,
      Provider<PhotoRestrictionsEnabledUseCase> photoRestrictionsEnabledUseCaseProvider) {
    this.featureProvider = featureProvider;
    this.brandConfigProvider = brandConfigProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.systemUtilsProvider = systemUtilsProvider;
    this.canRemovePhotoUseCaseProvider = canRemovePhotoUseCaseProvider;
    this.photoBannerTextUseCaseProvider = photoBannerTextUseCaseProvider;
    this.photoRestrictionsEnabledUseCaseProvider = photoRestrictionsEnabledUseCaseProvider;
  }

  @Override
  public MyProfileUseCase get() {
    // Java evaluates these arguments left to right, so if featureProvider throws, none of the
    // later providers is touched and no use case is built.
    return newInstance(featureProvider.get(), brandConfigProvider.get(), updateUserProfileUseCaseProvider.get(), coroutineScopeProvider.get(), systemUtilsProvider.get(), canRemovePhotoUseCaseProvider.get(), photoBannerTextUseCaseProvider.get(), photoRestrictionsEnabledUseCaseProvider.get());
  }

  public static MyProfileUseCase_Factory create(Provider<MyProfileFeature> featureProvider,
      Provider<IBrandConfig> brandConfigProvider,
      Provider<IUpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ISystemUtils> systemUtilsProvider,
      Provider<ICanRemoveProfilePhotoUseCase> canRemovePhotoUseCaseProvider,
      Provider<IPhotoBannerTextUseCase> photoBannerTextUseCaseProvider,
      Provider<PhotoRestrictionsEnabledUseCase> photoRestrictionsEnabledUseCaseProvider) {
    // Wraps the providers only; no dependency is resolved until get() is called on the returned
    // factory.
    return new MyProfileUseCase_Factory(featureProvider, brandConfigProvider, updateUserProfileUseCaseProvider, coroutineScopeProvider, systemUtilsProvider, canRemovePhotoUseCaseProvider, photoBannerTextUseCaseProvider, photoRestrictionsEnabledUseCaseProvider);
  }

  public static MyProfileUseCase newInstance(MyProfileFeature feature, IBrandConfig brandConfig,
      IUpdateUserProfileUseCase updateUserProfileUseCase, CoroutineScope coroutineScope,
      ISystemUtils systemUtils, ICanRemoveProfilePhotoUseCase canRemovePhotoUseCase,
      IPhotoBannerTextUseCase photoBannerTextUseCase,
      PhotoRestrictionsEnabledUseCase photoRestrictionsEnabledUseCase) {
    // Skips the providers entirely, so the order of these eight arguments must match the
    // MyProfileUseCase constructor exactly.
    return new MyProfileUseCase(feature, brandConfig, updateUserProfileUseCase, coroutineScope, systemUtils, canRemovePhotoUseCase, photoBannerTextUseCase, photoRestrictionsEnabledUseCase);
  }
}
