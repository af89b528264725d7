/*
 * Dagger factory that exposes GymPassService by routing a DefaultGymPassService through
 * GymPassServiceModule. The providers are read only inside get(), so building the factory creates
 * nothing.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultGymPassService;
import com.dordarix.data.service.GymPassService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GymPassServiceModule_ProvideGymPassServiceFactory implements Factory<GymPassService> {
  private final Provider<DefaultGymPassService> serviceProvider;

  public GymPassServiceModule_ProvideGymPassServiceFactory(
      Provider<DefaultGymPassService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GymPassService get() {
    return provideGymPassService(serviceProvider.get());
  }

  public static GymPassServiceModule_ProvideGymPassServiceFactory create(
      Provider<DefaultGymPassService> serviceProvider) {
    return new GymPassServiceModule_ProvideGymPassServiceFactory(serviceProvider);
  }

  public static GymPassService provideGymPassService(DefaultGymPassService service) {
    // Any null from the module method becomes a NullPointerException here, so GymPassService
    // consumers never see null. Whether the returned object is the same instance passed in depends
    // on the module.
    return Preconditions.checkNotNullFromProvides(GymPassServiceModule.INSTANCE.provideGymPassService(service));
  }
}
