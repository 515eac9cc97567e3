/*
 * Builds CheckInExecutor objects for Dagger from four providers: a check-in use case, a permission
 * request, an analytics tracker and a use case that updates the latest check-in. The constructor
 * or create stores the providers, and each get call reads every provider once and hands the values
 * to newInstance, which calls the executor constructor, so every get returns a new executor.
 */
package com.evtalor.wlp.check_in.presentation.scan.mvi;

import com.evtalor.wlp.check_in.domain.usecase.CheckInUseCase;
import com.evtalor.wlp.check_in.domain.usecase.UpdateLatestCheckInUseCase;
import com.fondesa.kpermissions.request.PermissionRequest;
import com.tortevo.mobile.core.analytics.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.tortevo.mobile.core.permissions.qualifier.Camera")
@DaggerGenerated
public final class CheckInExecutor_Factory implements Factory<CheckInExecutor> {
  public final Provider<CheckInUseCase> checkInProvider;

  public final Provider<PermissionRequest> cameraPermissionRequestProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Named saveCheckIn, but it holds the UpdateLatestCheckInUseCase that reaches the executor as
   * its fourth argument.
   */
  public final Provider<UpdateLatestCheckInUseCase> saveCheckInProvider;

  public CheckInExecutor_Factory(Provider<CheckInUseCase> checkInProvider,
      Provider<PermissionRequest> cameraPermissionRequestProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UpdateLatestCheckInUseCase> saveCheckInProvider) {
    this.checkInProvider = checkInProvider;
    this.cameraPermissionRequestProvider = cameraPermissionRequestProvider;
    this.analyticsProvider = analyticsProvider;
    this.saveCheckInProvider = saveCheckInProvider;
  }

  @Override
  public CheckInExecutor get() {
    // The providers are read in constructor order on each call and nothing is cached, so the new
    // executor gets whatever each provider returns at that moment.
    return newInstance(checkInProvider.get(), cameraPermissionRequestProvider.get(), analyticsProvider.get(), saveCheckInProvider.get());
  }

  public static CheckInExecutor_Factory create(Provider<CheckInUseCase> checkInProvider,
      Provider<PermissionRequest> cameraPermissionRequestProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<UpdateLatestCheckInUseCase> saveCheckInProvider) {
    return new CheckInExecutor_Factory(checkInProvider, cameraPermissionRequestProvider, analyticsProvider, saveCheckInProvider);
  }

  public static CheckInExecutor newInstance(CheckInUseCase checkIn,
      PermissionRequest cameraPermissionRequest, AnalyticsTracker analytics,
      UpdateLatestCheckInUseCase saveCheckIn) {
    // Static so that callers already holding the four dependencies can build an executor without
    // providers.
    return new CheckInExecutor(checkIn, cameraPermissionRequest, analytics, saveCheckIn);
  }
}
