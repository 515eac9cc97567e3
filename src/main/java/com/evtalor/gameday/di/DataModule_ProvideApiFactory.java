/*
 * Supplies a GamedayApi by taking a Retrofit instance and a base URL string from their providers
 * on each get call and passing both to DataModule.provideApi. The static provideApi wraps the
 * result in checkNotNullFromProvides, so a module method that returns null throws at injection
 * time.
 */
package com.evtalor.gameday.di;

import com.evtalor.gameday.data.network.GamedayApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.tortevo.mobile.core.api.qualifiers.MobileApiUrl")
@ScopeMetadata
public final class DataModule_ProvideApiFactory implements Factory<GamedayApi> {
  public final DataModule module;

  public final Provider<Retrofit> retrofitProvider;

  public final Provider<String> baseUrlProvider;

  public DataModule_ProvideApiFactory(DataModule module, Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public GamedayApi get() {
    // Both providers are read on every call and nothing is cached here, so each get uses the
    // current Retrofit and URL values.
    return provideApi(module, retrofitProvider.get(), baseUrlProvider.get());
  }

  public static DataModule_ProvideApiFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider, Provider<String> baseUrlProvider) {
    return new DataModule_ProvideApiFactory(module, retrofitProvider, baseUrlProvider);
  }

  public static GamedayApi provideApi(DataModule instance, Retrofit retrofit, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit, baseUrl));
  }
}
