/*
 * Builds CheckInTicketExpirationUseCase objects from three providers: the check-in feature, system
 * utilities and the latest-check-in use case. create only stores the providers without reading
 * them. get reads one value from each provider, in that order, and passes them to newInstance,
 * which calls the constructor.
 */
package com.evtalor.wlp.check_in.domain.usecase;

import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature;
import com.tortevo.mobile.core.util.ISystemUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata means this factory adds no scope of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInTicketExpirationUseCase_Factory implements Factory<CheckInTicketExpirationUseCase> {
  public final Provider<WlpCheckInFeature> featureProvider;

  public final Provider<ISystemUtils> systemUtilsProvider;

  public final Provider<GetLatestCheckInUseCase> getLatestCheckInProvider;

  public CheckInTicketExpirationUseCase_Factory(Provider<WlpCheckInFeature> featureProvider,
      Provider<ISystemUtils> systemUtilsProvider,
      Provider<GetLatestCheckInUseCase> getLatestCheckInProvider) {
    this.featureProvider = featureProvider;
    this.systemUtilsProvider = systemUtilsProvider;
    this.getLatestCheckInProvider = getLatestCheckInProvider;
  }

  @Override
  public CheckInTicketExpirationUseCase get() {
    // The providers are read again on every get, so unless their bindings are scoped, each use
    // case gets new dependencies. The arguments must stay in the constructor's parameter order.
    return newInstance(featureProvider.get(), systemUtilsProvider.get(), getLatestCheckInProvider.get());
  }

  public static CheckInTicketExpirationUseCase_Factory create(
      Provider<WlpCheckInFeature> featureProvider, Provider<ISystemUtils> systemUtilsProvider,
      Provider<GetLatestCheckInUseCase> getLatestCheckInProvider) {
    return new CheckInTicketExpirationUseCase_Factory(featureProvider, systemUtilsProvider, getLatestCheckInProvider);
  }

  public static CheckInTicketExpirationUseCase newInstance(WlpCheckInFeature feature,
      ISystemUtils systemUtils, GetLatestCheckInUseCase getLatestCheckInUseCase) {
    return new CheckInTicketExpirationUseCase(feature, systemUtils, getLatestCheckInUseCase);
  }
}
