/*
 * Tells Dagger how to supply the interfaces of a few app services and one device root checker.
 * Each interface provider receives the concrete class, which Dagger must be able to build itself,
 * and hands it back unchanged as the interface type, so callers depend only on the interface.
 */
package com.tortevo.mobile;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;
import com.tortevo.mobile.core.usecases.CanRemoveProfilePhotoUseCase;
import com.tortevo.mobile.core.usecases.FindFeatureUseCase;
import com.tortevo.mobile.core.usecases.ICanRemoveProfilePhotoUseCase;
import com.tortevo.mobile.core.usecases.IFindFeatureUseCase;
import com.tortevo.mobile.inject.scopes.ApplicationScope;
import com.tortevo.mobile.my_profile.dialog.IPhotoUploadLimitExceededDialog;
import com.tortevo.mobile.my_profile.dialog.PhotoUploadLimitExceededDialog;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects, built through the ApplicationModule_*Factory classes.
 */
@Module
public class ApplicationModule {

    @Provides
    IPhotoUploadLimitExceededDialog photoUploadLimitExceededDialog(PhotoUploadLimitExceededDialog dialog) {
        return dialog;
    }

    @Provides
    ICanRemoveProfilePhotoUseCase provideCanRemovePhotoUsecase(CanRemoveProfilePhotoUseCase useCase) {
        return useCase;
    }

    @Provides
    IFindFeatureUseCase provideFindFeatureUseCase(FindFeatureUseCase useCase) {
        return useCase;
    }

    /**
     * The device root check.
     */
    @Provides
    @ApplicationScope
    RootBeer providerRootBeer(Context context) {
        // @ApplicationScope keeps one RootBeer per scoped component, built from the Context
        // already in the graph.
        return new RootBeer(context);
    }
}
