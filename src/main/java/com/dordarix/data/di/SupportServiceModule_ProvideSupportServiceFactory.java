/*
 * Dagger factory that binds SupportService to what SupportServiceModule returns for a
 * DefaultSupportService. The provider is stored unresolved and read on every get(), so whether
 * callers share one default service depends on how that provider is bound.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultSupportService;
import com.dordarix.data.service.SupportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportServiceModule_ProvideSupportServiceFactory implements Factory<SupportService> {
  private final Provider<DefaultSupportService> serviceProvider;

  public SupportServiceModule_ProvideSupportServiceFactory(
      Provider<DefaultSupportService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SupportService get() {
    return provideSupportService(serviceProvider.get());
  }

  public static SupportServiceModule_ProvideSupportServiceFactory create(
      Provider<DefaultSupportService> serviceProvider) {
    return new SupportServiceModule_ProvideSupportServiceFactory(serviceProvider);
  }

  public static SupportService provideSupportService(DefaultSupportService service) {
    // A null from the module becomes a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(SupportServiceModule.INSTANCE.provideSupportService(service));
  }
}
