/*
 * Dagger factory for GiphyRepository that holds providers for the Giphy service, the mapper and
 * the coroutine dispatcher. Each get() resolves all three providers again and builds a new
 * repository, so whether dependencies are shared depends on their own scoping. newInstance lets
 * callers pass objects they already hold instead.
 */
package com.dordarix.twilio.repository;

import com.dordarix.twilio.data.mapper.GiphyMapper;
import com.dordarix.twilio.service.GiphyService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiphyRepository_Factory implements Factory<GiphyRepository> {
  private final Provider<GiphyService> serviceProvider;

  private final Provider<GiphyMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GiphyRepository_Factory(Provider<GiphyService> serviceProvider,
      Provider<GiphyMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GiphyRepository get() {
    // The providers are resolved in constructor order: service, then mapper, then dispatcher.
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  // create only stores the providers; nothing is resolved until get() is called.
  public static GiphyRepository_Factory create(Provider<GiphyService> serviceProvider,
      Provider<GiphyMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GiphyRepository_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  public static GiphyRepository newInstance(GiphyService service, GiphyMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new GiphyRepository(service, mapper, dispatcher);
  }
}
