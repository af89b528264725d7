/*
 * Supplies a new SettingsMapper per get through its no-argument constructor; create returns one
 * shared factory, built the first time the nested holder class is used.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class SettingsMapper_Factory implements Factory<SettingsMapper> {
  @Override
  public SettingsMapper get() {
    return newInstance();
  }

  public static SettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsMapper newInstance() {
    return new SettingsMapper();
  }

  private static final class InstanceHolder {
    private static final SettingsMapper_Factory INSTANCE = new SettingsMapper_Factory();
  }
}
