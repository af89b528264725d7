/*
 * Dagger factory that builds an HttpClient from a StandardApiClient, not the ApiClient used by the
 * other HttpClient factories, together with an HttpClientEngine. Values go from the providers into
 * NetworkModule.provideStandardHttpClient and come back null-checked.
 */
package com.dordarix.data.di;

import com.dordarix.twilio.data.api.StandardApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngine;

import javax.inject.Provider;

public final class NetworkModule_ProvideStandardHttpClientFactory implements Factory<HttpClient> {
  private final Provider<StandardApiClient> apiClientProvider;

  private final Provider<HttpClientEngine> engineProvider;

  /**
   * The parameter order is apiClient then engine, matching the module method. Swapping the
   * providers in create() would not compile, because their generic types differ.
   */
  public NetworkModule_ProvideStandardHttpClientFactory(
      Provider<StandardApiClient> apiClientProvider, Provider<HttpClientEngine> engineProvider) {
    this.apiClientProvider = apiClientProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public HttpClient get() {
    return provideStandardHttpClient(apiClientProvider.get(), engineProvider.get());
  }

  public static NetworkModule_ProvideStandardHttpClientFactory create(
      Provider<StandardApiClient> apiClientProvider, Provider<HttpClientEngine> engineProvider) {
    return new NetworkModule_ProvideStandardHttpClientFactory(apiClientProvider, engineProvider);
  }

  public static HttpClient provideStandardHttpClient(StandardApiClient apiClient,
      HttpClientEngine engine) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStandardHttpClient(apiClient, engine));
  }
}
