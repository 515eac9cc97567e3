/*
 * Builds CalculateWeightRecommendationExecutor by calling its constructor with five dependencies:
 * GetTrainingPlanByCodeUseCase, CalculateWeightRecommendationUseCase,
 * CreateOwnTrainingPlanUseCase, UpdateTrainingPlanUseCase and an ITemplateInteractor. The factory
 * stores a provider for each; get() resolves them in that order and hands them to newInstance. No
 * module is involved, so the executor's constructor is the binding itself and no null check is
 * applied to its result.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi;

import com.tortevo.mobile.advanced_workouts.finish.interactor.ITemplateInteractor;
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CalculateWeightRecommendationUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CreateOwnTrainingPlanUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.UpdateTrainingPlanUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.GetTrainingPlanByCodeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateWeightRecommendationExecutor_Factory implements Factory<CalculateWeightRecommendationExecutor> {
  /**
   * Kept as a provider so the use case is not created until get() runs.
   */
  private final Provider<GetTrainingPlanByCodeUseCase> getTrainingPlanByCodeProvider;

  private final Provider<CalculateWeightRecommendationUseCase> calculateWeightRecommendationUseCaseProvider;

  private final Provider<CreateOwnTrainingPlanUseCase> createOwnTrainingPlanUseCaseProvider;

  private final Provider<UpdateTrainingPlanUseCase> updateTrainingPlanUseCaseProvider;

  /**
   * Declared as the ITemplateInteractor interface, the type the template interactor factory in
   * this package supplies, so the executor's constructor takes the interface and not
   * TemplateInteractor.
   */
  private final Provider<ITemplateInteractor> templateInteractorProvider;

  public CalculateWeightRecommendationExecutor_Factory(
      Provider<GetTrainingPlanByCodeUseCase> getTrainingPlanByCodeProvider,
      Provider<CalculateWeightRecommendationUseCase> calculateWeightRecommendationUseCaseProvider,
      Provider<CreateOwnTrainingPlanUseCase> createOwnTrainingPlanUseCaseProvider,
      Provider<UpdateTrainingPlanUseCase> updateTrainingPlanUseCaseProvider,
      Provider<ITemplateInteractor> templateInteractorProvider) {
    this.getTrainingPlanByCodeProvider = getTrainingPlanByCodeProvider;
    this.calculateWeightRecommendationUseCaseProvider = calculateWeightRecommendationUseCaseProvider;
    this.createOwnTrainingPlanUseCaseProvider = createOwnTrainingPlanUseCaseProvider;
    this.updateTrainingPlanUseCaseProvider = updateTrainingPlanUseCaseProvider;
    this.templateInteractorProvider = templateInteractorProvider;
  }

  @Override
  public CalculateWeightRecommendationExecutor get() {
    // No scope is recorded, so every call resolves all five providers again and constructs a new
    // executor; a caller that needs one shared executor must hold on to the instance it gets.
    return newInstance(getTrainingPlanByCodeProvider.get(), calculateWeightRecommendationUseCaseProvider.get(), createOwnTrainingPlanUseCaseProvider.get(), updateTrainingPlanUseCaseProvider.get(), templateInteractorProvider.get());
  }

  public static CalculateWeightRecommendationExecutor_Factory create(
      Provider<GetTrainingPlanByCodeUseCase> getTrainingPlanByCodeProvider,
      Provider<CalculateWeightRecommendationUseCase> calculateWeightRecommendationUseCaseProvider,
      Provider<CreateOwnTrainingPlanUseCase> createOwnTrainingPlanUseCaseProvider,
      Provider<UpdateTrainingPlanUseCase> updateTrainingPlanUseCaseProvider,
      Provider<ITemplateInteractor> templateInteractorProvider) {
    // Only stores the providers; nothing is resolved here.
    return new CalculateWeightRecommendationExecutor_Factory(getTrainingPlanByCodeProvider, calculateWeightRecommendationUseCaseProvider, createOwnTrainingPlanUseCaseProvider, updateTrainingPlanUseCaseProvider, templateInteractorProvider);
  }

  /**
   * Static entry point that skips the providers; the argument order must match the executor's
   * constructor, since the arguments are passed straight through.
   */
  public static CalculateWeightRecommendationExecutor newInstance(
      GetTrainingPlanByCodeUseCase getTrainingPlanByCode,
      CalculateWeightRecommendationUseCase calculateWeightRecommendationUseCase,
      CreateOwnTrainingPlanUseCase createOwnTrainingPlanUseCase,
      UpdateTrainingPlanUseCase updateTrainingPlanUseCase, ITemplateInteractor templateInteractor) {
    return new CalculateWeightRecommendationExecutor(getTrainingPlanByCode, calculateWeightRecommendationUseCase, createOwnTrainingPlanUseCase, updateTrainingPlanUseCase, templateInteractor);
  }
}
