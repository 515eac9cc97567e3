/*
 * Builds CalculateWeightRecommendationStoreFactory from the MVIKotlin StoreFactory, the reducer
 * and the executor for this store. get() resolves the three providers and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculateWeightRecommendationStoreFactory_Factory implements Factory<CalculateWeightRecommendationStoreFactory> {
  /**
   * The MVIKotlin StoreFactory that the resulting store factory will use; which implementation is
   * bound is decided by the component, not here.
   */
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<CalculateWeightRecommendationReducer> reducerProvider;

  private final Provider<CalculateWeightRecommendationExecutor> executorProvider;

  public CalculateWeightRecommendationStoreFactory_Factory(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<CalculateWeightRecommendationReducer> reducerProvider,
      Provider<CalculateWeightRecommendationExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CalculateWeightRecommendationStoreFactory get() {
    // Each call resolves all three providers again and constructs a new store factory, since no
    // scope is recorded here.
    return newInstance(storeFactoryProvider.get(), reducerProvider.get(), executorProvider.get());
  }

  public static CalculateWeightRecommendationStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<CalculateWeightRecommendationReducer> reducerProvider,
      Provider<CalculateWeightRecommendationExecutor> executorProvider) {
    return new CalculateWeightRecommendationStoreFactory_Factory(storeFactoryProvider, reducerProvider, executorProvider);
  }

  public static CalculateWeightRecommendationStoreFactory newInstance(StoreFactory storeFactory,
      CalculateWeightRecommendationReducer reducer,
      CalculateWeightRecommendationExecutor executor) {
    // The arguments go straight to the constructor in the order store factory, reducer, executor,
    // with no null check.
    return new CalculateWeightRecommendationStoreFactory(storeFactory, reducer, executor);
  }
}
