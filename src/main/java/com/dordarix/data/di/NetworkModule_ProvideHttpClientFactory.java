/*
 * Dagger factory that combines an ApiClient and an HttpClientEngine into an HttpClient through
 * NetworkModule.provideHttpClient. The component decides which engine binding feeds
 * engineProvider, and this factory simply asks its provider.
 */
package com.dordarix.data.di;

import com.dordarix.data.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<HttpClientEngine> engineProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<ApiClient> apiClientProvider,
      Provider<HttpClientEngine> engineProvider) {
    this.apiClientProvider = apiClientProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public HttpClient get() {
    // ApiClient is resolved before the engine, both are fetched fresh on every call, and each call
    // asks the module for a client again.
    return provideHttpClient(apiClientProvider.get(), engineProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<ApiClient> apiClientProvider, Provider<HttpClientEngine> engineProvider) {
    return new NetworkModule_ProvideHttpClientFactory(apiClientProvider, engineProvider);
  }

  public static HttpClient provideHttpClient(ApiClient apiClient, HttpClientEngine engine) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(apiClient, engine));
  }
}
