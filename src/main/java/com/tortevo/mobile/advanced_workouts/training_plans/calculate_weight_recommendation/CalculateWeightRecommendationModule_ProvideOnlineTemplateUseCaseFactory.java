/*
 * Supplies the ITrainingPlanDetailsUseCase bound under the OnlineUseCase qualifier. It asks
 * implProvider for a TrainingPlanDetailsUseCase and hands it to the module's
 * provideOnlineTemplateUseCase, whose result is returned as the interface.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation;

import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.ITrainingPlanDetailsUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.TrainingPlanDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so nothing is cached here: every get() call asks implProvider again and
 * calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.tortevo.mobile.advanced_workouts.di.OnlineUseCase")
@DaggerGenerated
public final class CalculateWeightRecommendationModule_ProvideOnlineTemplateUseCaseFactory implements Factory<ITrainingPlanDetailsUseCase> {
  private final CalculateWeightRecommendationModule module;

  private final Provider<TrainingPlanDetailsUseCase> implProvider;

  public CalculateWeightRecommendationModule_ProvideOnlineTemplateUseCaseFactory(
      CalculateWeightRecommendationModule module,
      Provider<TrainingPlanDetailsUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ITrainingPlanDetailsUseCase get() {
    return provideOnlineTemplateUseCase(module, implProvider.get());
  }

  /**
   * create only keeps the module and the provider; nothing is resolved until get() runs.
   */
  public static CalculateWeightRecommendationModule_ProvideOnlineTemplateUseCaseFactory create(
      CalculateWeightRecommendationModule module,
      Provider<TrainingPlanDetailsUseCase> implProvider) {
    return new CalculateWeightRecommendationModule_ProvideOnlineTemplateUseCaseFactory(module, implProvider);
  }

  public static ITrainingPlanDetailsUseCase provideOnlineTemplateUseCase(
      CalculateWeightRecommendationModule instance, TrainingPlanDetailsUseCase impl) {
    // The module's result must be non-null: Dagger's checkNotNullFromProvides throws rather than
    // pass a null on to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineTemplateUseCase(impl));
  }
}
