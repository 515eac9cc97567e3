/*
 * An empty implementation that the injector can build with no arguments.
 */
package com.tortevo.mobile.core.usecases;

import javax.inject.Inject;

public class CanRemoveProfilePhotoUseCase implements ICanRemoveProfilePhotoUseCase {

    @Inject
    public CanRemoveProfilePhotoUseCase() {
    }
}
