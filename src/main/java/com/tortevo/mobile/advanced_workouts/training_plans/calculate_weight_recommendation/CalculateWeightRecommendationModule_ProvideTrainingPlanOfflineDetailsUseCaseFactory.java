/*
 * Supplies ITrainingPlanDetailsUseCase under the OfflineUseCase qualifier, built from a
 * TrainingPlanOfflineDetailsUseCase through the module's provideTrainingPlanOfflineDetailsUseCase.
 * It produces the same interface type as the OnlineUseCase factory in this package. Only the
 * qualifier in the metadata tells the two bindings apart, so a consumer receives the offline
 * variant only when it asks with that qualifier.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation;

import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.ITrainingPlanDetailsUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.TrainingPlanOfflineDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.tortevo.mobile.advanced_workouts.di.OfflineUseCase")
@DaggerGenerated
public final class CalculateWeightRecommendationModule_ProvideTrainingPlanOfflineDetailsUseCaseFactory implements Factory<ITrainingPlanDetailsUseCase> {
  private final CalculateWeightRecommendationModule module;

  private final Provider<TrainingPlanOfflineDetailsUseCase> implProvider;

  public CalculateWeightRecommendationModule_ProvideTrainingPlanOfflineDetailsUseCaseFactory(
      CalculateWeightRecommendationModule module,
      Provider<TrainingPlanOfflineDetailsUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ITrainingPlanDetailsUseCase get() {
    // Each call resolves a value from implProvider again, as no scope is recorded, and then routes
    // it through the module.
    return provideTrainingPlanOfflineDetailsUseCase(module, implProvider.get());
  }

  public static CalculateWeightRecommendationModule_ProvideTrainingPlanOfflineDetailsUseCaseFactory create(
      CalculateWeightRecommendationModule module,
      Provider<TrainingPlanOfflineDetailsUseCase> implProvider) {
    return new CalculateWeightRecommendationModule_ProvideTrainingPlanOfflineDetailsUseCaseFactory(module, implProvider);
  }

  public static ITrainingPlanDetailsUseCase provideTrainingPlanOfflineDetailsUseCase(
      CalculateWeightRecommendationModule instance, TrainingPlanOfflineDetailsUseCase impl) {
    // Throws rather than return null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrainingPlanOfflineDetailsUseCase(impl));
  }
}
