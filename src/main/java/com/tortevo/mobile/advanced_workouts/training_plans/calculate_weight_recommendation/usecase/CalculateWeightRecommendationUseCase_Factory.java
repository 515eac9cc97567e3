/*
 * Dagger factory that builds a CalculateWeightRecommendationUseCase from six dependencies: the
 * workouts API, a coroutine scope, the failure and success handlers for template prediction
 * updates, the single-plan refresh use case and the network info use case. The constructor and
 * create only store Providers for these. get asks each Provider for a value and hands the six
 * values to newInstance, which calls the use case constructor. The RefreshTrainingPlanUseCase
 * argument is the type that RefreshTrainingPlanUseCase_Factory, further down, builds.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase;

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi;
import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateFailureHandler;
import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateSuccessHandler;
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase;
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalculateWeightRecommendationUseCase_Factory implements Factory<CalculateWeightRecommendationUseCase> {
  // Each field holds a Provider rather than a value, so the dependency is resolved only when get
  // runs, not when the factory is created.
  private final Provider<AdvancedWorkoutsApi> apiProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<WorkoutTemplatePredictionUpdateFailureHandler> workoutTemplatePredictionUpdateFailureHandlerProvider;

  private final Provider<WorkoutTemplatePredictionUpdateSuccessHandler> workoutTemplatePredictionUpdateSuccessHandlerProvider;

  private final Provider<RefreshTrainingPlanUseCase> refreshTrainingPlanUseCaseProvider;

  private final Provider<INetworkInfoUseCase> networkInfoUseCaseProvider;

  // Stores the six Providers without calling them or checking them for null, so a null Provider
  // only fails later, with a NullPointerException when get runs.
  public CalculateWeightRecommendationUseCase_Factory(Provider<AdvancedWorkoutsApi> apiProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WorkoutTemplatePredictionUpdateFailureHandler> workoutTemplatePredictionUpdateFailureHandlerProvider,
      Provider<WorkoutTemplatePredictionUpdateSuccessHandler> workoutTemplatePredictionUpdateSuccessHandlerProvider,
      Provider<RefreshTrainingPlanUseCase> refreshTrainingPlanUseCaseProvider,
      Provider<INetworkInfoUseCase> networkInfoUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.workoutTemplatePredictionUpdateFailureHandlerProvider = workoutTemplatePredictionUpdateFailureHandlerProvider;
    this.workoutTemplatePredictionUpdateSuccessHandlerProvider = workoutTemplatePredictionUpdateSuccessHandlerProvider;
    this.refreshTrainingPlanUseCaseProvider = refreshTrainingPlanUseCaseProvider;
    this.networkInfoUseCaseProvider = networkInfoUseCaseProvider;
  }

  @Override
  public CalculateWeightRecommendationUseCase get() {
    // The six Provider.get calls run left to right in argument order. Two calls to get therefore
    // make twelve lookups and return two distinct use case objects.
    return newInstance(apiProvider.get(), coroutineScopeProvider.get(), workoutTemplatePredictionUpdateFailureHandlerProvider.get(), workoutTemplatePredictionUpdateSuccessHandlerProvider.get(), refreshTrainingPlanUseCaseProvider.get(), networkInfoUseCaseProvider.get());
  }

  // Static entry point that wraps the Providers and adds nothing beyond the constructor.
  public static CalculateWeightRecommendationUseCase_Factory create(
      Provider<AdvancedWorkoutsApi> apiProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WorkoutTemplatePredictionUpdateFailureHandler> workoutTemplatePredictionUpdateFailureHandlerProvider,
      Provider<WorkoutTemplatePredictionUpdateSuccessHandler> workoutTemplatePredictionUpdateSuccessHandlerProvider,
      Provider<RefreshTrainingPlanUseCase> refreshTrainingPlanUseCaseProvider,
      Provider<INetworkInfoUseCase> networkInfoUseCaseProvider) {
    return new CalculateWeightRecommendationUseCase_Factory(apiProvider, coroutineScopeProvider, workoutTemplatePredictionUpdateFailureHandlerProvider, workoutTemplatePredictionUpdateSuccessHandlerProvider, refreshTrainingPlanUseCaseProvider, networkInfoUseCaseProvider);
  }

  // Builds the use case from ready values, bypassing Providers. The argument order here and in get
  // must stay in step with the use case constructor's parameters.
  public static CalculateWeightRecommendationUseCase newInstance(AdvancedWorkoutsApi api,
      CoroutineScope coroutineScope,
      WorkoutTemplatePredictionUpdateFailureHandler workoutTemplatePredictionUpdateFailureHandler,
      WorkoutTemplatePredictionUpdateSuccessHandler workoutTemplatePredictionUpdateSuccessHandler,
      RefreshTrainingPlanUseCase refreshTrainingPlanUseCase,
      INetworkInfoUseCase networkInfoUseCase) {
    return new CalculateWeightRecommendationUseCase(api, coroutineScope, workoutTemplatePredictionUpdateFailureHandler, workoutTemplatePredictionUpdateSuccessHandler, refreshTrainingPlanUseCase, networkInfoUseCase);
  }
}
