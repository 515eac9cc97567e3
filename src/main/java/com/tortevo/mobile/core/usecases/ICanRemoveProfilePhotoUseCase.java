package com.tortevo.mobile.core.usecases;

/**
 * Tells whether the member may remove the profile photo.
 */
public interface ICanRemoveProfilePhotoUseCase {
}
