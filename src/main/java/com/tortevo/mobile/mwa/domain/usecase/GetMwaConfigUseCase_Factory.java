/*
 * Dagger Factory for GetMwaConfigUseCase, which needs the feature use case, the auth token use
 * case, the credentials use case, the localisation use case and an Android Context. The providers
 * are stored at construction and only read in get(), where each one is resolved once and passed to
 * newInstance. create and newInstance take their arguments in the same order, so callers must
 * follow the use case constructor's order and not the order of the field declarations.
 */
package com.tortevo.mobile.mwa.domain.usecase;

import android.content.Context;

import com.tortevo.mobile.register.usecases.ILocalisationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded ApplicationScope tells the Dagger component to cache the use case once per
 * component; this factory still builds a new instance on every get().
 */
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class GetMwaConfigUseCase_Factory implements Factory<GetMwaConfigUseCase> {
    private final Provider<Context> contextProvider;
    private final Provider<GetMwaAuthTokenUseCase> getTokenUseCaseProvider;
    private final Provider<GetUserCredentialsUseCase> getUserCredentialsProvider;
    private final Provider<ILocalisationUseCase> localisationUseCaseProvider;
    private final Provider<GetMwaFeatureUseCase> getFeatureUseCaseProvider;

    /**
     * Parameters run feature, token, credentials, localisation, then context; swapping two
     * providers of the same type here would not be caught.
     */
    public GetMwaConfigUseCase_Factory(Provider<GetMwaFeatureUseCase> getFeatureUseCaseProvider, Provider<GetMwaAuthTokenUseCase> getTokenUseCaseProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsProvider, Provider<ILocalisationUseCase> localisationUseCaseProvider, Provider<Context> contextProvider) {
        this.getFeatureUseCaseProvider = getFeatureUseCaseProvider;
        this.getTokenUseCaseProvider = getTokenUseCaseProvider;
        this.getUserCredentialsProvider = getUserCredentialsProvider;
        this.localisationUseCaseProvider = localisationUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetMwaConfigUseCase get() {
        // The argument order matches newInstance and the GetMwaConfigUseCase constructor, not the
        // field order.
        return newInstance(this.getFeatureUseCaseProvider.get(), this.getTokenUseCaseProvider.get(), this.getUserCredentialsProvider.get(), this.localisationUseCaseProvider.get(), this.contextProvider.get());
    }

    public static GetMwaConfigUseCase_Factory create(Provider<GetMwaFeatureUseCase> getFeatureUseCaseProvider, Provider<GetMwaAuthTokenUseCase> getTokenUseCaseProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsProvider, Provider<ILocalisationUseCase> localisationUseCaseProvider, Provider<Context> contextProvider) {
        return new GetMwaConfigUseCase_Factory(getFeatureUseCaseProvider, getTokenUseCaseProvider, getUserCredentialsProvider, localisationUseCaseProvider, contextProvider);
    }

    public static GetMwaConfigUseCase newInstance(GetMwaFeatureUseCase getMwaFeatureUseCase, GetMwaAuthTokenUseCase getMwaAuthTokenUseCase, GetUserCredentialsUseCase getUserCredentialsUseCase, ILocalisationUseCase localisationUseCase, Context context) {
        return new GetMwaConfigUseCase(getMwaFeatureUseCase, getMwaAuthTokenUseCase, getUserCredentialsUseCase, localisationUseCase, context);
    }
}
