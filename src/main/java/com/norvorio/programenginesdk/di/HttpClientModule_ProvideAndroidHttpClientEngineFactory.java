/*
 * Dagger factory that supplies an HttpClientEngine by calling provideAndroidHttpClientEngine on
 * HttpClientModule.INSTANCE. The class has no fields, so create returns one shared instance, built
 * lazily the first time InstanceHolder is touched.
 */
package com.norvorio.programenginesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

public final class HttpClientModule_ProvideAndroidHttpClientEngineFactory implements Factory<HttpClientEngine> {
  /**
   * Nothing is cached here: each get call invokes the module method again.
   */
  @Override
  public HttpClientEngine get() {
    return provideAndroidHttpClientEngine();
  }

  public static HttpClientModule_ProvideAndroidHttpClientEngineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClientEngine provideAndroidHttpClientEngine() {
    // checkNotNullFromProvides throws if the module returns null, so a null engine fails here and
    // not where it is injected.
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideAndroidHttpClientEngine());
  }

  private static final class InstanceHolder {
    private static final HttpClientModule_ProvideAndroidHttpClientEngineFactory INSTANCE = new HttpClientModule_ProvideAndroidHttpClientEngineFactory();
  }
}
