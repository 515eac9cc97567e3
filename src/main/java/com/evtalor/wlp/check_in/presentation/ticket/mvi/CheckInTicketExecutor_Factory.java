/*
 * Builds CheckInTicketExecutor objects for Dagger from two providers, one for the ticket
 * expiration use case and one for the WlpCheckInFeature. The get method reads both providers on
 * each call and forwards the values through newInstance, so each call returns a new executor, and
 * create is a static shortcut for the constructor.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi;

import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature;
import com.evtalor.wlp.check_in.domain.usecase.CheckInTicketExpirationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInTicketExecutor_Factory implements Factory<CheckInTicketExecutor> {
  /**
   * Named shouldCloseTicket, but it supplies the CheckInTicketExpirationUseCase passed as the
   * executor's first argument.
   */
  public final Provider<CheckInTicketExpirationUseCase> shouldCloseTicketProvider;

  public final Provider<WlpCheckInFeature> featureProvider;

  public CheckInTicketExecutor_Factory(
      Provider<CheckInTicketExpirationUseCase> shouldCloseTicketProvider,
      Provider<WlpCheckInFeature> featureProvider) {
    this.shouldCloseTicketProvider = shouldCloseTicketProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public CheckInTicketExecutor get() {
    return newInstance(shouldCloseTicketProvider.get(), featureProvider.get());
  }

  public static CheckInTicketExecutor_Factory create(
      Provider<CheckInTicketExpirationUseCase> shouldCloseTicketProvider,
      Provider<WlpCheckInFeature> featureProvider) {
    return new CheckInTicketExecutor_Factory(shouldCloseTicketProvider, featureProvider);
  }

  public static CheckInTicketExecutor newInstance(
      CheckInTicketExpirationUseCase shouldCloseTicket, WlpCheckInFeature feature) {
    // The expiration use case comes first and the feature second, matching the executor
    // constructor.
    return new CheckInTicketExecutor(shouldCloseTicket, feature);
  }
}
