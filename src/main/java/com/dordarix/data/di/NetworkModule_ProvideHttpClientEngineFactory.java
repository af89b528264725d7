/*
 * Stateless Dagger factory that returns the null-checked HttpClientEngine from
 * NetworkModule.provideHttpClientEngine. A single holder-held factory instance is shared by every
 * caller of create().
 */
package com.dordarix.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

public final class NetworkModule_ProvideHttpClientEngineFactory implements Factory<HttpClientEngine> {
  @Override
  public HttpClientEngine get() {
    // Each call goes back to the module method, and this factory caches no engine of its own.
    return provideHttpClientEngine();
  }

  public static NetworkModule_ProvideHttpClientEngineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClientEngine provideHttpClientEngine() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClientEngine());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHttpClientEngineFactory INSTANCE = new NetworkModule_ProvideHttpClientEngineFactory();
  }
}
