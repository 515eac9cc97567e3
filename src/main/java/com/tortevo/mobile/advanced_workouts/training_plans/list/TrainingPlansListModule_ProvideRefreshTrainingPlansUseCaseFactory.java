/*
 * Exposes the refresh training plans use case to Dagger under its IRefreshTrainingPlansUseCase
 * interface. get() takes a concrete RefreshTrainingPlansUseCase from its provider, passes it to
 * the module's provideRefreshTrainingPlansUseCase method and returns that method's result.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list;

import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.IRefreshTrainingPlansUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlansUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlansListModule_ProvideRefreshTrainingPlansUseCaseFactory implements Factory<IRefreshTrainingPlansUseCase> {
  /**
   * The same module instance is reused for every get() call.
   */
  private final TrainingPlansListModule module;

  private final Provider<RefreshTrainingPlansUseCase> useCaseProvider;

  public TrainingPlansListModule_ProvideRefreshTrainingPlansUseCaseFactory(
      TrainingPlansListModule module, Provider<RefreshTrainingPlansUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IRefreshTrainingPlansUseCase get() {
    // A value is requested from the provider on each call; whether it is a fresh object depends on
    // that provider's binding.
    return provideRefreshTrainingPlansUseCase(module, useCaseProvider.get());
  }

  public static TrainingPlansListModule_ProvideRefreshTrainingPlansUseCaseFactory create(
      TrainingPlansListModule module, Provider<RefreshTrainingPlansUseCase> useCaseProvider) {
    return new TrainingPlansListModule_ProvideRefreshTrainingPlansUseCaseFactory(module, useCaseProvider);
  }

  public static IRefreshTrainingPlansUseCase provideRefreshTrainingPlansUseCase(
      TrainingPlansListModule instance, RefreshTrainingPlansUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTrainingPlansUseCase(useCase));
  }
}
