/*
 * Dagger factory that builds the WorkoutTemplatePredictionUpdateSuccessHandler by handing a
 * remote-message use case and a coroutine scope to SilentPushHandlerModule. get() pulls a value
 * from each provider on every call and passes them to the module method, so the factory itself
 * keeps no instance. The static create and provide methods let callers build the factory, or call
 * the module directly without one.
 */
package com.tortevo.mobile.notifications.fcm.silent;

import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateSuccessHandler;
import com.tortevo.mobile.notifications.silent.GetRemoteMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the scope and qualifier names tied to this binding; they are metadata only and do not
 * change what get() does.
 */
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ApplicationScope")
@QualifierMetadata("com.tortevo.mobile.inject.modules.CoroutineAppScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SilentPushHandlerModule_ProvidePredictionUpdateSuccessHandlerFactory implements Factory<WorkoutTemplatePredictionUpdateSuccessHandler> {
  private final SilentPushHandlerModule module;

  private final Provider<GetRemoteMessageUseCase> getRemoteMessageUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SilentPushHandlerModule_ProvidePredictionUpdateSuccessHandlerFactory(
      SilentPushHandlerModule module,
      Provider<GetRemoteMessageUseCase> getRemoteMessageUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.getRemoteMessageUseCaseProvider = getRemoteMessageUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public WorkoutTemplatePredictionUpdateSuccessHandler get() {
    // Arguments are evaluated left to right, so the use case is resolved before the coroutine
    // scope.
    return providePredictionUpdateSuccessHandler(module, getRemoteMessageUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  public static SilentPushHandlerModule_ProvidePredictionUpdateSuccessHandlerFactory create(
      SilentPushHandlerModule module,
      Provider<GetRemoteMessageUseCase> getRemoteMessageUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SilentPushHandlerModule_ProvidePredictionUpdateSuccessHandlerFactory(module, getRemoteMessageUseCaseProvider, coroutineScopeProvider);
  }

  public static WorkoutTemplatePredictionUpdateSuccessHandler providePredictionUpdateSuccessHandler(
      SilentPushHandlerModule instance, GetRemoteMessageUseCase getRemoteMessageUseCase,
      CoroutineScope coroutineScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providePredictionUpdateSuccessHandler(getRemoteMessageUseCase, coroutineScope));
  }
}
