/*
 * Builds a DailyLogMapper on top of a DailyLogDataMapper; get resolves the data mapper from the
 * stored provider and wraps it in a new DailyLogMapper on every call.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLogMapper_Factory implements Factory<DailyLogMapper> {
  private final Provider<DailyLogDataMapper> dailyLogDataMapperProvider;

  public DailyLogMapper_Factory(Provider<DailyLogDataMapper> dailyLogDataMapperProvider) {
    this.dailyLogDataMapperProvider = dailyLogDataMapperProvider;
  }

  @Override
  public DailyLogMapper get() {
    return newInstance(dailyLogDataMapperProvider.get());
  }

  public static DailyLogMapper_Factory create(
      Provider<DailyLogDataMapper> dailyLogDataMapperProvider) {
    return new DailyLogMapper_Factory(dailyLogDataMapperProvider);
  }

  public static DailyLogMapper newInstance(DailyLogDataMapper dailyLogDataMapper) {
    // Whether one data mapper is shared between DailyLogMapper instances depends on the provider
    // supplying it, not on this method.
    return new DailyLogMapper(dailyLogDataMapper);
  }
}
