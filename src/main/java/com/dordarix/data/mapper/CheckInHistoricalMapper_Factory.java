/*
 * Supplies CheckInHistoricalMapper instances that take no constructor arguments; every get builds
 * a new mapper, and create always returns the same factory, created on first use by the holder
 * class.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class CheckInHistoricalMapper_Factory implements Factory<CheckInHistoricalMapper> {
  @Override
  public CheckInHistoricalMapper get() {
    return newInstance();
  }

  public static CheckInHistoricalMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckInHistoricalMapper newInstance() {
    return new CheckInHistoricalMapper();
  }

  private static final class InstanceHolder {
    private static final CheckInHistoricalMapper_Factory INSTANCE = new CheckInHistoricalMapper_Factory();
  }
}
