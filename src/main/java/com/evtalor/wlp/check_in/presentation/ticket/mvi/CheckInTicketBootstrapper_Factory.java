/*
 * Builds CheckInTicketBootstrapper objects for Dagger from providers of a latest-check-in reader,
 * a feedback-event registrar, a screen-analytics tracker and a user profile repository. The create
 * method and the public constructor both just store the four providers, and get then reads each
 * one and passes the results to newInstance, which calls the bootstrapper constructor. Because
 * newInstance always uses new and the factory keeps no instance, every get call yields a separate
 * bootstrapper. Whether the injected objects are shared between those bootstrappers depends on the
 * providers passed in.
 */
package com.evtalor.wlp.check_in.presentation.ticket.mvi;

import com.evtalor.wlp.check_in.domain.usecase.GetLatestCheckInUseCase;
import com.evtalor.wlp.check_in.domain.usecase.RegisterCheckInFeedbackEventUseCase;
import com.evtalor.wlp.check_in.domain.usecase.TrackAnalyticsScreenUseCase;
import com.tortevo.mobile.core.util.IUserProfileModularizedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInTicketBootstrapper_Factory implements Factory<CheckInTicketBootstrapper> {
  public final Provider<GetLatestCheckInUseCase> getLatestCheckInProvider;

  public final Provider<RegisterCheckInFeedbackEventUseCase> registerFeedbackEventProvider;

  public final Provider<TrackAnalyticsScreenUseCase> trackAnalyticsScreenProvider;

  public final Provider<IUserProfileModularizedRepository> userRepositoryProvider;

  public CheckInTicketBootstrapper_Factory(
      Provider<GetLatestCheckInUseCase> getLatestCheckInProvider,
      Provider<RegisterCheckInFeedbackEventUseCase> registerFeedbackEventProvider,
      Provider<TrackAnalyticsScreenUseCase> trackAnalyticsScreenProvider,
      Provider<IUserProfileModularizedRepository> userRepositoryProvider) {
    this.getLatestCheckInProvider = getLatestCheckInProvider;
    this.registerFeedbackEventProvider = registerFeedbackEventProvider;
    this.trackAnalyticsScreenProvider = trackAnalyticsScreenProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckInTicketBootstrapper get() {
    // The argument order must match the bootstrapper constructor: latest check-in, feedback event,
    // screen tracking, then user repository.
    return newInstance(getLatestCheckInProvider.get(), registerFeedbackEventProvider.get(), trackAnalyticsScreenProvider.get(), userRepositoryProvider.get());
  }

  public static CheckInTicketBootstrapper_Factory create(
      Provider<GetLatestCheckInUseCase> getLatestCheckInProvider,
      Provider<RegisterCheckInFeedbackEventUseCase> registerFeedbackEventProvider,
      Provider<TrackAnalyticsScreenUseCase> trackAnalyticsScreenProvider,
      Provider<IUserProfileModularizedRepository> userRepositoryProvider) {
    // Equivalent to the public constructor, and both leave the providers unread until get is
    // called.
    return new CheckInTicketBootstrapper_Factory(getLatestCheckInProvider, registerFeedbackEventProvider, trackAnalyticsScreenProvider, userRepositoryProvider);
  }

  public static CheckInTicketBootstrapper newInstance(GetLatestCheckInUseCase getLatestCheckIn,
      RegisterCheckInFeedbackEventUseCase registerFeedbackEvent,
      TrackAnalyticsScreenUseCase trackAnalyticsScreen,
      IUserProfileModularizedRepository userRepository) {
    return new CheckInTicketBootstrapper(getLatestCheckIn, registerFeedbackEvent, trackAnalyticsScreen, userRepository);
  }
}
