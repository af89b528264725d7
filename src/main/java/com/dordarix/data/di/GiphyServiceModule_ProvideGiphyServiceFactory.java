/*
 * Dagger factory that binds the service interface to whatever the module method returns for the
 * given default implementation. The default is fetched from its provider on every get(), and the
 * result is null-checked before it is returned.
 */
package com.dordarix.data.di;

import com.dordarix.twilio.service.DefaultGiphyService;
import com.dordarix.twilio.service.GiphyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiphyServiceModule_ProvideGiphyServiceFactory implements Factory<GiphyService> {
  private final Provider<DefaultGiphyService> serviceProvider;

  public GiphyServiceModule_ProvideGiphyServiceFactory(
      Provider<DefaultGiphyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GiphyService get() {
    return provideGiphyService(serviceProvider.get());
  }

  public static GiphyServiceModule_ProvideGiphyServiceFactory create(
      Provider<DefaultGiphyService> serviceProvider) {
    // create() only wraps the provider, and nothing is resolved until get() is called.
    return new GiphyServiceModule_ProvideGiphyServiceFactory(serviceProvider);
  }

  public static GiphyService provideGiphyService(DefaultGiphyService service) {
    return Preconditions.checkNotNullFromProvides(GiphyServiceModule.INSTANCE.provideGiphyService(service));
  }
}
