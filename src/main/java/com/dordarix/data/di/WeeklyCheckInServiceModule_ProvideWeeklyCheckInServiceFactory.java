/*
 * Binds DefaultWeeklyCheckInService as the WeeklyCheckInService: each get asks the stored provider
 * for the concrete service and routes it through WeeklyCheckInServiceModule.INSTANCE, which
 * decides the object that is exposed.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultWeeklyCheckInService;
import com.dordarix.data.service.WeeklyCheckInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeeklyCheckInServiceModule_ProvideWeeklyCheckInServiceFactory implements Factory<WeeklyCheckInService> {
  /**
   * Held rather than resolved at construction, which lets the factory be wired before the service
   * can be built.
   */
  private final Provider<DefaultWeeklyCheckInService> serviceProvider;

  public WeeklyCheckInServiceModule_ProvideWeeklyCheckInServiceFactory(
      Provider<DefaultWeeklyCheckInService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WeeklyCheckInService get() {
    return provideWeeklyCheckInService(serviceProvider.get());
  }

  public static WeeklyCheckInServiceModule_ProvideWeeklyCheckInServiceFactory create(
      Provider<DefaultWeeklyCheckInService> serviceProvider) {
    return new WeeklyCheckInServiceModule_ProvideWeeklyCheckInServiceFactory(serviceProvider);
  }

  public static WeeklyCheckInService provideWeeklyCheckInService(
      DefaultWeeklyCheckInService service) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(WeeklyCheckInServiceModule.INSTANCE.provideWeeklyCheckInService(service));
  }
}
