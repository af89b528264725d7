/*
 * Supplies DailyLogPreferencesMapper instances that need no dependencies; every get calls the
 * no-argument constructor, while create returns one shared factory that the nested holder builds
 * on first access.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class DailyLogPreferencesMapper_Factory implements Factory<DailyLogPreferencesMapper> {
  @Override
  public DailyLogPreferencesMapper get() {
    return newInstance();
  }

  public static DailyLogPreferencesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyLogPreferencesMapper newInstance() {
    return new DailyLogPreferencesMapper();
  }

  private static final class InstanceHolder {
    private static final DailyLogPreferencesMapper_Factory INSTANCE = new DailyLogPreferencesMapper_Factory();
  }
}
