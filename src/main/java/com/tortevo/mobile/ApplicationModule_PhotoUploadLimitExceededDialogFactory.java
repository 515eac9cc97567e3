/*
 * Supplies IPhotoUploadLimitExceededDialog through Dagger's Factory interface. Each get() pulls a
 * concrete PhotoUploadLimitExceededDialog from its provider and hands it to the application
 * module, whose photoUploadLimitExceededDialog method decides what is returned under the interface
 * type. The static create and photoUploadLimitExceededDialog methods let callers build the
 * factory, or run the same conversion without one.
 */
package com.tortevo.mobile;

import com.tortevo.mobile.my_profile.dialog.IPhotoUploadLimitExceededDialog;
import com.tortevo.mobile.my_profile.dialog.PhotoUploadLimitExceededDialog;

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
public final class ApplicationModule_PhotoUploadLimitExceededDialogFactory implements Factory<IPhotoUploadLimitExceededDialog> {
  private final ApplicationModule module;

  private final Provider<PhotoUploadLimitExceededDialog> photoUploadLimitExceededDialogProvider;

  public ApplicationModule_PhotoUploadLimitExceededDialogFactory(ApplicationModule module,
      Provider<PhotoUploadLimitExceededDialog> photoUploadLimitExceededDialogProvider) {
    this.module = module;
    this.photoUploadLimitExceededDialogProvider = photoUploadLimitExceededDialogProvider;
  }

  @Override
  public IPhotoUploadLimitExceededDialog get() {
    // The provider is asked again on every get(), and the factory keeps no result between calls.
    return photoUploadLimitExceededDialog(module, photoUploadLimitExceededDialogProvider.get());
  }

  public static ApplicationModule_PhotoUploadLimitExceededDialogFactory create(ApplicationModule module,
      Provider<PhotoUploadLimitExceededDialog> photoUploadLimitExceededDialogProvider) {
    return new ApplicationModule_PhotoUploadLimitExceededDialogFactory(module, photoUploadLimitExceededDialogProvider);
  }

  public static IPhotoUploadLimitExceededDialog photoUploadLimitExceededDialog(
      ApplicationModule instance, PhotoUploadLimitExceededDialog photoUploadLimitExceededDialog) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null dialog from here.
    return Preconditions.checkNotNullFromProvides(instance.photoUploadLimitExceededDialog(photoUploadLimitExceededDialog));
  }
}
