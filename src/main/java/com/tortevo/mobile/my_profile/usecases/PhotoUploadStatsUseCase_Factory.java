/*
 * Supplies PhotoUploadStatsUseCase objects. It stores a coroutine scope provider and an
 * ExerciserApi provider, resolves both on each get() call, and passes them through newInstance to
 * the constructor. create wraps the two providers.
 */
package com.tortevo.mobile.my_profile.usecases;

import com.tortevo.mobile.core.client.ExerciserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhotoUploadStatsUseCase_Factory implements Factory<PhotoUploadStatsUseCase> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ExerciserApi> exerciserApiProvider;

  public PhotoUploadStatsUseCase_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ExerciserApi> exerciserApiProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.exerciserApiProvider = exerciserApiProvider;
  }

  @Override
  public PhotoUploadStatsUseCase get() {
    // The scope is resolved before the API because Java evaluates arguments left to right. Each
    // call returns a new use case, since nothing is cached here.
    return newInstance(coroutineScopeProvider.get(), exerciserApiProvider.get());
  }

  public static PhotoUploadStatsUseCase_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ExerciserApi> exerciserApiProvider) {
    return new PhotoUploadStatsUseCase_Factory(coroutineScopeProvider, exerciserApiProvider);
  }

  public static PhotoUploadStatsUseCase newInstance(CoroutineScope coroutineScope,
      ExerciserApi exerciserApi) {
    // Callers that already hold both objects can use this to build the use case without going
    // through providers.
    return new PhotoUploadStatsUseCase(coroutineScope, exerciserApi);
  }
}
