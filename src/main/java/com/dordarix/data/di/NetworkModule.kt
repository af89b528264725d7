/*
 * Builds three Ktor HttpClient variants, each selected by its own qualifier: ApiClient over the
 * Android engine, ApiClient over the MockApi engine, and StandardApiClient over the Android
 * engine. The engines are provided under separate qualifiers, so each client provider requests its
 * engine by role. Only the client factory differs between the network and standard clients.
 */
package com.dordarix.data.di

import com.dordarix.data.api.ApiClient
import com.dordarix.data.api.MockApi
import com.dordarix.twilio.data.api.StandardApiClient

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    
    @Provides
    @HttpClientNetwork
    fun provideHttpClient(
        apiClient: ApiClient,
        @SuAppHttpClientEngine httpClientEngine: HttpClientEngine
    ): HttpClient = apiClient.getHttpClient(engine = httpClientEngine)

    @Provides
    @HttpClientMock
    fun provideHttpClientMock(
        apiClient: ApiClient,
        @SuAppHttpClientEngineMock httpClientEngineMock: HttpClientEngine,
    ): HttpClient = apiClient.getHttpClient(engine = httpClientEngineMock)

    /**
     * This provider is unscoped, so Android.create() runs for every request. The network client
     * and the standard client therefore each get their own engine.
     */
    @Provides
    @SuAppHttpClientEngine
    fun provideHttpClientEngine(): HttpClientEngine = Android.create()

    /**
     * The value is read from MockApi.mockEngine on each request rather than created here.
     */
    @Provides
    @SuAppHttpClientEngineMock
    fun provideHttpClientEngineMock(): HttpClientEngine = MockApi.mockEngine

    @Provides
    @HttpClientNetworkStandard
    fun provideStandardHttpClient(
        apiClient: StandardApiClient,
        @SuAppHttpClientEngine httpClientEngine: HttpClientEngine
    ): HttpClient = apiClient.getHttpClient(engine = httpClientEngine)
}
