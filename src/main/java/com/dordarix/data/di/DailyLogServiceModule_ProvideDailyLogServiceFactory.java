/*
 * Dagger factory that exposes a DailyLogService by passing a DefaultDailyLogService through
 * DailyLogServiceModule, so consumers depend on the interface while the module picks the
 * implementation. The concrete service is resolved from its provider on each get().
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DailyLogService;
import com.dordarix.data.service.DefaultDailyLogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyLogServiceModule_ProvideDailyLogServiceFactory implements Factory<DailyLogService> {
  private final Provider<DefaultDailyLogService> serviceProvider;

  public DailyLogServiceModule_ProvideDailyLogServiceFactory(
      Provider<DefaultDailyLogService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DailyLogService get() {
    return provideDailyLogService(serviceProvider.get());
  }

  public static DailyLogServiceModule_ProvideDailyLogServiceFactory create(
      Provider<DefaultDailyLogService> serviceProvider) {
    return new DailyLogServiceModule_ProvideDailyLogServiceFactory(serviceProvider);
  }

  public static DailyLogService provideDailyLogService(DefaultDailyLogService service) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches consumers of DailyLogService.
    return Preconditions.checkNotNullFromProvides(DailyLogServiceModule.INSTANCE.provideDailyLogService(service));
  }
}
