/*
 * Stateless Dagger factory for a second HttpClientEngine binding, taken from
 * NetworkModule.provideHttpClientEngineMock. It has the same type as the non-mock engine, so which
 * one a consumer receives is settled where the bindings are declared, not here.
 */
package com.dordarix.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

public final class NetworkModule_ProvideHttpClientEngineMockFactory implements Factory<HttpClientEngine> {
  @Override
  public HttpClientEngine get() {
    return provideHttpClientEngineMock();
  }

  public static NetworkModule_ProvideHttpClientEngineMockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClientEngine provideHttpClientEngineMock() {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClientEngineMock());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHttpClientEngineMockFactory INSTANCE = new NetworkModule_ProvideHttpClientEngineMockFactory();
  }
}
