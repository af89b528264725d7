/*
 * Dagger factory that yields a ProgressService from a DefaultProgressService through
 * ProgressServiceModule. Its members carry DailyLogService in their names, yet the only service
 * types involved are the progress ones.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultProgressService;
import com.dordarix.data.service.ProgressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressServiceModule_ProvideDailyLogServiceFactory implements Factory<ProgressService> {
  private final Provider<DefaultProgressService> serviceProvider;

  public ProgressServiceModule_ProvideDailyLogServiceFactory(
      Provider<DefaultProgressService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProgressService get() {
    // The default service is resolved on each call and passed to the module method of the same
    // name, and the result is null-checked.
    return provideDailyLogService(serviceProvider.get());
  }

  public static ProgressServiceModule_ProvideDailyLogServiceFactory create(
      Provider<DefaultProgressService> serviceProvider) {
    return new ProgressServiceModule_ProvideDailyLogServiceFactory(serviceProvider);
  }

  public static ProgressService provideDailyLogService(DefaultProgressService service) {
    return Preconditions.checkNotNullFromProvides(ProgressServiceModule.INSTANCE.provideDailyLogService(service));
  }
}
