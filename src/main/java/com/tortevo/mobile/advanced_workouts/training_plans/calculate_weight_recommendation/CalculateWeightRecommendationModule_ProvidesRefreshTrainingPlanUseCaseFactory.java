/*
 * Builds RefreshTrainingPlanUseCase from four collaborators: the training plans DAO, the DTO
 * converter, the AdvancedWorkoutsApi client and CorrectAndSaveTrainingPlansUseCase. The factory
 * holds a provider for each, plus the module instance. get() resolves all four and passes them to
 * the module's providesRefreshTrainingPlanUseCase, which constructs the result. Unlike the other
 * module factories in this package, this binding is exposed as the concrete type rather than an
 * interface and carries no qualifier.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation;

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi;
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.CorrectAndSaveTrainingPlansUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase;
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlanDTOConverter;
import com.tortevo.mobile.container.storage.TrainingPlansDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateWeightRecommendationModule_ProvidesRefreshTrainingPlanUseCaseFactory implements Factory<RefreshTrainingPlanUseCase> {
  private final CalculateWeightRecommendationModule module;

  /**
   * The four providers are kept unresolved, so creating this factory does not touch the DAO, the
   * API client or the other use case until a refresh use case is actually requested.
   */
  private final Provider<TrainingPlansDAO> trainingPlansDAOProvider;

  private final Provider<TrainingPlanDTOConverter> converterProvider;

  private final Provider<AdvancedWorkoutsApi> advancedWorkoutApiProvider;

  private final Provider<CorrectAndSaveTrainingPlansUseCase> correctAndSaveTrainingPlansUseCaseProvider;

  public CalculateWeightRecommendationModule_ProvidesRefreshTrainingPlanUseCaseFactory(
      CalculateWeightRecommendationModule module,
      Provider<TrainingPlansDAO> trainingPlansDAOProvider,
      Provider<TrainingPlanDTOConverter> converterProvider,
      Provider<AdvancedWorkoutsApi> advancedWorkoutApiProvider,
      Provider<CorrectAndSaveTrainingPlansUseCase> correctAndSaveTrainingPlansUseCaseProvider) {
    this.module = module;
    this.trainingPlansDAOProvider = trainingPlansDAOProvider;
    this.converterProvider = converterProvider;
    this.advancedWorkoutApiProvider = advancedWorkoutApiProvider;
    this.correctAndSaveTrainingPlansUseCaseProvider = correctAndSaveTrainingPlansUseCaseProvider;
  }

  @Override
  public RefreshTrainingPlanUseCase get() {
    // Java evaluates the arguments left to right, so the DAO is resolved first and the
    // correct-and-save use case last; if any provider throws, the module method is never called.
    return providesRefreshTrainingPlanUseCase(module, trainingPlansDAOProvider.get(), converterProvider.get(), advancedWorkoutApiProvider.get(), correctAndSaveTrainingPlansUseCaseProvider.get());
  }

  public static CalculateWeightRecommendationModule_ProvidesRefreshTrainingPlanUseCaseFactory create(
      CalculateWeightRecommendationModule module,
      Provider<TrainingPlansDAO> trainingPlansDAOProvider,
      Provider<TrainingPlanDTOConverter> converterProvider,
      Provider<AdvancedWorkoutsApi> advancedWorkoutApiProvider,
      Provider<CorrectAndSaveTrainingPlansUseCase> correctAndSaveTrainingPlansUseCaseProvider) {
    // Only stores the module and the providers; no dependency is resolved until get().
    return new CalculateWeightRecommendationModule_ProvidesRefreshTrainingPlanUseCaseFactory(module, trainingPlansDAOProvider, converterProvider, advancedWorkoutApiProvider, correctAndSaveTrainingPlansUseCaseProvider);
  }

  public static RefreshTrainingPlanUseCase providesRefreshTrainingPlanUseCase(
      CalculateWeightRecommendationModule instance, TrainingPlansDAO trainingPlansDAO,
      TrainingPlanDTOConverter converter, AdvancedWorkoutsApi advancedWorkoutApi,
      CorrectAndSaveTrainingPlansUseCase correctAndSaveTrainingPlansUseCase) {
    // A null from the module method is rejected here with an exception, so consumers can rely on a
    // non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshTrainingPlanUseCase(trainingPlansDAO, converter, advancedWorkoutApi, correctAndSaveTrainingPlansUseCase));
  }
}
