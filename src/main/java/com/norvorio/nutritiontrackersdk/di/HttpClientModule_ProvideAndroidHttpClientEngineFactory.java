/*
 * Provides the Ktor HttpClientEngine from
 * HttpClientModule.INSTANCE.provideAndroidHttpClientEngine(). get() goes through the static
 * method, which throws a NullPointerException when the module returns null.
 */
package com.norvorio.nutritiontrackersdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.engine.HttpClientEngine;

/**
 * Unscoped: every get() creates a new engine.
 */
public final class HttpClientModule_ProvideAndroidHttpClientEngineFactory implements Factory<HttpClientEngine> {
  @Override
  public HttpClientEngine get() {
    return provideAndroidHttpClientEngine();
  }

  public static HttpClientModule_ProvideAndroidHttpClientEngineFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClientEngine provideAndroidHttpClientEngine() {
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.provideAndroidHttpClientEngine());
  }

  /**
   * create() returns this single factory object, which is made the first time the holder class is
   * used.
   */
  private static final class InstanceHolder {
    private static final HttpClientModule_ProvideAndroidHttpClientEngineFactory INSTANCE = new HttpClientModule_ProvideAndroidHttpClientEngineFactory();
  }
}
