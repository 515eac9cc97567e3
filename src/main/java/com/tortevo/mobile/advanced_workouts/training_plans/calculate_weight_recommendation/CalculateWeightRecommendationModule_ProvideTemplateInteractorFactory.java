/*
 * Supplies ITemplateInteractor, with no qualifier, by taking a TemplateInteractor from
 * implProvider and passing it to the module's provideTemplateInteractor, which decides what is
 * exposed under the interface type.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation;

import com.tortevo.mobile.advanced_workouts.finish.interactor.ITemplateInteractor;
import com.tortevo.mobile.advanced_workouts.finish.interactor.TemplateInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateWeightRecommendationModule_ProvideTemplateInteractorFactory implements Factory<ITemplateInteractor> {
  private final CalculateWeightRecommendationModule module;

  private final Provider<TemplateInteractor> implProvider;

  public CalculateWeightRecommendationModule_ProvideTemplateInteractorFactory(
      CalculateWeightRecommendationModule module, Provider<TemplateInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ITemplateInteractor get() {
    // The implementation is fetched inside get(), not in the constructor, so building this factory
    // never forces a TemplateInteractor to be created.
    return provideTemplateInteractor(module, implProvider.get());
  }

  public static CalculateWeightRecommendationModule_ProvideTemplateInteractorFactory create(
      CalculateWeightRecommendationModule module, Provider<TemplateInteractor> implProvider) {
    return new CalculateWeightRecommendationModule_ProvideTemplateInteractorFactory(module, implProvider);
  }

  /**
   * Static so that a caller holding a module and a ready TemplateInteractor can bind without a
   * factory; a null from the module raises an exception here.
   */
  public static ITemplateInteractor provideTemplateInteractor(
      CalculateWeightRecommendationModule instance, TemplateInteractor impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemplateInteractor(impl));
  }
}
