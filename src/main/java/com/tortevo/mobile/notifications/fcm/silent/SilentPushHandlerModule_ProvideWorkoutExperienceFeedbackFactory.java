/*
 * Dagger factory that builds a WorkoutExperienceFeedback from a rate-workouts-reasons use case, a
 * remote-message use case and a coroutine scope, all passed to SilentPushHandlerModule. Each get()
 * call asks all three providers for a value and calls the module again, holding no instance of its
 * own. The static create and provide methods let callers build the factory, or call the module
 * without one.
 */
package com.tortevo.mobile.notifications.fcm.silent;

import com.tortevo.mobile.notifications.silent.GetRemoteMessageUseCase;
import com.tortevo.mobile.rate_club_visit.usecases.IRateWorkoutsReasonsDisplayedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Scope and qualifier names are only recorded as metadata here; nothing in this class caches or
 * filters by them.
 */
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ApplicationScope")
@QualifierMetadata("com.tortevo.mobile.inject.modules.CoroutineAppScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SilentPushHandlerModule_ProvideWorkoutExperienceFeedbackFactory implements Factory<WorkoutExperienceFeedback> {
  private final SilentPushHandlerModule module;

  // Only read inside get(); the constructor stores providers without calling them, so dependencies
  // are resolved lazily.
  private final Provider<IRateWorkoutsReasonsDisplayedUseCase> rateWorkoutsReasonsUseCaseProvider;

  private final Provider<GetRemoteMessageUseCase> getRemoteMessageUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SilentPushHandlerModule_ProvideWorkoutExperienceFeedbackFactory(
      SilentPushHandlerModule module,
      Provider<IRateWorkoutsReasonsDisplayedUseCase> rateWorkoutsReasonsUseCaseProvider,
      Provider<GetRemoteMessageUseCase> getRemoteMessageUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.rateWorkoutsReasonsUseCaseProvider = rateWorkoutsReasonsUseCaseProvider;
    this.getRemoteMessageUseCaseProvider = getRemoteMessageUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public WorkoutExperienceFeedback get() {
    // Providers are asked in argument order: rate-reasons use case, then remote-message use case,
    // then coroutine scope.
    return provideWorkoutExperienceFeedback(module, rateWorkoutsReasonsUseCaseProvider.get(), getRemoteMessageUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  public static SilentPushHandlerModule_ProvideWorkoutExperienceFeedbackFactory create(
      SilentPushHandlerModule module,
      Provider<IRateWorkoutsReasonsDisplayedUseCase> rateWorkoutsReasonsUseCaseProvider,
      Provider<GetRemoteMessageUseCase> getRemoteMessageUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SilentPushHandlerModule_ProvideWorkoutExperienceFeedbackFactory(module, rateWorkoutsReasonsUseCaseProvider, getRemoteMessageUseCaseProvider, coroutineScopeProvider);
  }

  public static WorkoutExperienceFeedback provideWorkoutExperienceFeedback(
      SilentPushHandlerModule instance,
      IRateWorkoutsReasonsDisplayedUseCase rateWorkoutsReasonsUseCase,
      GetRemoteMessageUseCase getRemoteMessageUseCase, CoroutineScope coroutineScope) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutExperienceFeedback(rateWorkoutsReasonsUseCase, getRemoteMessageUseCase, coroutineScope));
  }
}
