/*
 * Dagger Factory for GetExerciserInfoUseCase. It stores a provider for the repository and one for
 * the credentials use case, and resolves both only when get() is called. Every call to get()
 * builds a new use case from whatever instances the providers return.
 */
package com.tortevo.mobile.mwa.domain.usecase;

import com.tortevo.mobile.mwa.data.repository.MicroWebAppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExerciserInfoUseCase_Factory implements Factory<GetExerciserInfoUseCase> {
    private final Provider<GetUserCredentialsUseCase> getUserCredentialsProvider;
    private final Provider<MicroWebAppRepository> repositoryProvider;

    /**
     * The constructor takes the repository first and the credentials provider second, the order
     * create and newInstance also use, while the fields are declared the other way round.
     */
    public GetExerciserInfoUseCase_Factory(Provider<MicroWebAppRepository> repositoryProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.getUserCredentialsProvider = getUserCredentialsProvider;
    }

    @Override
    public GetExerciserInfoUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.getUserCredentialsProvider.get());
    }

    public static GetExerciserInfoUseCase_Factory create(Provider<MicroWebAppRepository> repositoryProvider, Provider<GetUserCredentialsUseCase> getUserCredentialsProvider) {
        return new GetExerciserInfoUseCase_Factory(repositoryProvider, getUserCredentialsProvider);
    }

    /**
     * Calls the constructor directly with ready instances and uses no providers.
     */
    public static GetExerciserInfoUseCase newInstance(MicroWebAppRepository microWebAppRepository, GetUserCredentialsUseCase getUserCredentialsUseCase) {
        return new GetExerciserInfoUseCase(microWebAppRepository, getUserCredentialsUseCase);
    }
}
