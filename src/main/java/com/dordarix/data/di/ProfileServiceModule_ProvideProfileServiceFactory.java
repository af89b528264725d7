/*
 * Dagger factory that exposes ProfileService by passing a DefaultProfileService from its provider
 * through ProfileServiceModule. Nothing is resolved when the factory is created, and each get()
 * fetches the default service, calls the module and null-checks the result.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultProfileService;
import com.dordarix.data.service.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileServiceModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<DefaultProfileService> serviceProvider;

  public ProfileServiceModule_ProvideProfileServiceFactory(
      Provider<DefaultProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProfileService get() {
    return provideProfileService(serviceProvider.get());
  }

  public static ProfileServiceModule_ProvideProfileServiceFactory create(
      Provider<DefaultProfileService> serviceProvider) {
    return new ProfileServiceModule_ProvideProfileServiceFactory(serviceProvider);
  }

  /**
   * Static path for callers that already hold a DefaultProfileService, with the same null check as
   * get().
   */
  public static ProfileService provideProfileService(DefaultProfileService service) {
    return Preconditions.checkNotNullFromProvides(ProfileServiceModule.INSTANCE.provideProfileService(service));
  }
}
