/*
 * Supplies the Camera-qualified PermissionRequest by passing the fragment from fragmentProvider to
 * PhotoUploadRequestModule.provideCameraPermissionRequest. get() resolves the fragment at call
 * time and goes through the static provideCameraPermissionRequest, which rejects a null result.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.request.di;

import com.fondesa.kpermissions.request.PermissionRequest;
import com.tortevo.mobile.onboarding.photo_upload.presentation.PhotoUploadFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
@QualifierMetadata("com.tortevo.mobile.core.permissions.qualifier.Camera")
@DaggerGenerated
public final class PhotoUploadRequestModule_ProvideCameraPermissionRequestFactory implements Factory<PermissionRequest> {
  /**
   * The module is held directly, not through a Provider, so the same module object serves every
   * get().
   */
  private final PhotoUploadRequestModule module;

  private final Provider<PhotoUploadFragment> fragmentProvider;

  public PhotoUploadRequestModule_ProvideCameraPermissionRequestFactory(
      PhotoUploadRequestModule module, Provider<PhotoUploadFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionRequest get() {
    return provideCameraPermissionRequest(module, fragmentProvider.get());
  }

  public static PhotoUploadRequestModule_ProvideCameraPermissionRequestFactory create(
      PhotoUploadRequestModule module, Provider<PhotoUploadFragment> fragmentProvider) {
    return new PhotoUploadRequestModule_ProvideCameraPermissionRequestFactory(module, fragmentProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so callers never receive a null request.
   */
  public static PermissionRequest provideCameraPermissionRequest(
      PhotoUploadRequestModule instance, PhotoUploadFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraPermissionRequest(fragment));
  }
}
