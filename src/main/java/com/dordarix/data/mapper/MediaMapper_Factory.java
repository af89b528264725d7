/*
 * Builds a MediaMapper configured with an Environment; get reads the environment from the stored
 * provider at call time and constructs a new mapper each time, so the environment is not captured
 * when the factory is created.
 */
package com.dordarix.data.mapper;

import com.dordarix.config.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaMapper_Factory implements Factory<MediaMapper> {
  private final Provider<Environment> environmentProvider;

  public MediaMapper_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MediaMapper get() {
    return newInstance(environmentProvider.get());
  }

  public static MediaMapper_Factory create(Provider<Environment> environmentProvider) {
    return new MediaMapper_Factory(environmentProvider);
  }

  public static MediaMapper newInstance(Environment environment) {
    return new MediaMapper(environment);
  }
}
