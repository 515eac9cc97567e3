/*
 * Binds ICanRemoveProfilePhotoUseCase for Dagger. Each get() obtains a
 * CanRemoveProfilePhotoUseCase from the injected provider and passes it to the application
 * module's provideCanRemovePhotoUsecase, which returns the value exposed under the interface type.
 * The module and the provider are fixed at construction and never replaced.
 */
package com.tortevo.mobile;

import com.tortevo.mobile.core.usecases.CanRemoveProfilePhotoUseCase;
import com.tortevo.mobile.core.usecases.ICanRemoveProfilePhotoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCanRemovePhotoUsecaseFactory implements Factory<ICanRemoveProfilePhotoUseCase> {
  private final ApplicationModule module;

  private final Provider<CanRemoveProfilePhotoUseCase> canRemovePhotoUsecaseProvider;

  public ApplicationModule_ProvideCanRemovePhotoUsecaseFactory(ApplicationModule module,
      Provider<CanRemoveProfilePhotoUseCase> canRemovePhotoUsecaseProvider) {
    this.module = module;
    this.canRemovePhotoUsecaseProvider = canRemovePhotoUsecaseProvider;
  }

  @Override
  public ICanRemoveProfilePhotoUseCase get() {
    // The module is called again on every get(), and the factory stores nothing of its own.
    return provideCanRemovePhotoUsecase(module, canRemovePhotoUsecaseProvider.get());
  }

  public static ApplicationModule_ProvideCanRemovePhotoUsecaseFactory create(ApplicationModule module,
      Provider<CanRemoveProfilePhotoUseCase> canRemovePhotoUsecaseProvider) {
    return new ApplicationModule_ProvideCanRemovePhotoUsecaseFactory(module, canRemovePhotoUsecaseProvider);
  }

  public static ICanRemoveProfilePhotoUseCase provideCanRemovePhotoUsecase(
      ApplicationModule instance, CanRemoveProfilePhotoUseCase canRemovePhotoUsecase) {
    // A null result from the module method is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCanRemovePhotoUsecase(canRemovePhotoUsecase));
  }
}
