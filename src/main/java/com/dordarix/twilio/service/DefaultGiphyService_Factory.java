/*
 * Builds DefaultGiphyService instances for the dependency graph. Each get call pulls an HttpClient
 * from the held provider and passes it to the constructor through newInstance.
 */
package com.dordarix.twilio.service;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class DefaultGiphyService_Factory implements Factory<DefaultGiphyService> {
  private final Provider<HttpClient> apiClientProvider;

  public DefaultGiphyService_Factory(Provider<HttpClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DefaultGiphyService get() {
    // The client is fetched on each call rather than at construction, so the provider's own
    // scoping decides whether services share one client.
    return newInstance(apiClientProvider.get());
  }

  public static DefaultGiphyService_Factory create(Provider<HttpClient> apiClientProvider) {
    return new DefaultGiphyService_Factory(apiClientProvider);
  }

  public static DefaultGiphyService newInstance(HttpClient apiClient) {
    return new DefaultGiphyService(apiClient);
  }
}
