/*
 * Builds PhotoUploadRequestBootstrapper for Dagger from onboarding feature dependencies, a camera
 * PermissionRequest and an analytics tracker. get() pulls one value from each provider and passes
 * them to newInstance, which calls the bootstrapper constructor. No instance is kept, so each
 * get() returns a new bootstrapper.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi;

import com.fondesa.kpermissions.request.PermissionRequest;
import com.tortevo.mobile.core.analytics.AnalyticsTracker;
import com.tortevo.mobile.onboarding.di.OnboardingFeatureDependencies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Camera qualifier recorded here is the one the camera permission request factory records,
 * which ties cameraPermissionRequestProvider to that qualified binding rather than to any
 * unqualified PermissionRequest.
 */
@ScopeMetadata
@QualifierMetadata("com.tortevo.mobile.core.permissions.qualifier.Camera")
@DaggerGenerated
public final class PhotoUploadRequestBootstrapper_Factory implements Factory<PhotoUploadRequestBootstrapper> {
  private final Provider<OnboardingFeatureDependencies> dependenciesProvider;

  /**
   * Resolved on every get(), so the bootstrapper receives whatever request the qualified binding
   * returns at that time.
   */
  private final Provider<PermissionRequest> cameraPermissionRequestProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PhotoUploadRequestBootstrapper_Factory(
      Provider<OnboardingFeatureDependencies> dependenciesProvider,
      Provider<PermissionRequest> cameraPermissionRequestProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.cameraPermissionRequestProvider = cameraPermissionRequestProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PhotoUploadRequestBootstrapper get() {
    return newInstance(dependenciesProvider.get(), cameraPermissionRequestProvider.get(), analyticsTrackerProvider.get());
  }

  public static PhotoUploadRequestBootstrapper_Factory create(
      Provider<OnboardingFeatureDependencies> dependenciesProvider,
      Provider<PermissionRequest> cameraPermissionRequestProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PhotoUploadRequestBootstrapper_Factory(dependenciesProvider, cameraPermissionRequestProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order follows the bootstrapper constructor: dependencies, then camera request, then
   * tracker.
   */
  public static PhotoUploadRequestBootstrapper newInstance(
      OnboardingFeatureDependencies dependencies, PermissionRequest cameraPermissionRequest,
      AnalyticsTracker analyticsTracker) {
    return new PhotoUploadRequestBootstrapper(dependencies, cameraPermissionRequest, analyticsTracker);
  }
}
