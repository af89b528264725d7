/*
 * Dagger factory that feeds an ApiClient and an HttpClientEngine into
 * NetworkModule.provideHttpClientMock, giving a second HttpClient binding of the same type as the
 * plain one. It mirrors the plain HttpClient factory, and only the module method it calls differs.
 */
package com.dordarix.data.di;

import com.dordarix.data.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpClientMockFactory implements Factory<HttpClient> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<HttpClientEngine> engineProvider;

  public NetworkModule_ProvideHttpClientMockFactory(Provider<ApiClient> apiClientProvider,
      Provider<HttpClientEngine> engineProvider) {
    this.apiClientProvider = apiClientProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public HttpClient get() {
    // Both providers are read on every call, ApiClient first, and the module result is then
    // null-checked in provideHttpClientMock.
    return provideHttpClientMock(apiClientProvider.get(), engineProvider.get());
  }

  public static NetworkModule_ProvideHttpClientMockFactory create(
      Provider<ApiClient> apiClientProvider, Provider<HttpClientEngine> engineProvider) {
    return new NetworkModule_ProvideHttpClientMockFactory(apiClientProvider, engineProvider);
  }

  /**
   * Usable directly when both inputs are already built, bypassing the providers.
   */
  public static HttpClient provideHttpClientMock(ApiClient apiClient, HttpClientEngine engine) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClientMock(apiClient, engine));
  }
}
