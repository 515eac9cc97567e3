package com.evtalor.gameday.di

import com.evtalor.gameday.data.network.GamedayApi
import retrofit2.Retrofit

/** Provides the gameday service, reached at the mobile API's base URL. */
class DataModule {
    fun provideApi(retrofit: Retrofit, baseUrl: String): GamedayApi =
        retrofit.newBuilder().baseUrl(baseUrl).build().create(GamedayApi::class.java)
}
