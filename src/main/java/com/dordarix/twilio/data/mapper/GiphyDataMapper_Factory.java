/*
 * Dagger factory that builds a new GiphyDataMapper on each call; the factory itself is one shared
 * instance because it has no dependencies.
 */
package com.dordarix.twilio.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiphyDataMapper_Factory implements Factory<GiphyDataMapper> {
  @Override
  public GiphyDataMapper get() {
    return newInstance();
  }

  public static GiphyDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiphyDataMapper newInstance() {
    return new GiphyDataMapper();
  }

  // This holder class delays creating the shared factory until create() first touches it, relying
  // on JVM class initialization.
  private static final class InstanceHolder {
    private static final GiphyDataMapper_Factory INSTANCE = new GiphyDataMapper_Factory();
  }
}
