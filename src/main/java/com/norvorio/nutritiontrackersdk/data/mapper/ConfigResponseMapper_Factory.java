/*
 * Gives Dagger ConfigResponseMapper objects through a single factory held in a nested holder
 * class; every get delegates to newInstance, so callers receive a new mapper per request.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import dagger.internal.Factory;

public final class ConfigResponseMapper_Factory implements Factory<ConfigResponseMapper> {
  @Override
  public ConfigResponseMapper get() {
    return newInstance();
  }

  public static ConfigResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigResponseMapper newInstance() {
    return new ConfigResponseMapper();
  }

  private static final class InstanceHolder {
    private static final ConfigResponseMapper_Factory INSTANCE = new ConfigResponseMapper_Factory();
  }
}
