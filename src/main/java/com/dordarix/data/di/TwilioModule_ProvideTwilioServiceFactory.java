/*
 * Adapts DefaultTwilioService to the TwilioService type: get pulls a DefaultTwilioService from the
 * stored provider and passes it through TwilioModule.INSTANCE, failing if the module returns null.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultTwilioService;
import com.dordarix.data.service.TwilioService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwilioModule_ProvideTwilioServiceFactory implements Factory<TwilioService> {
  private final Provider<DefaultTwilioService> serviceProvider;

  public TwilioModule_ProvideTwilioServiceFactory(Provider<DefaultTwilioService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TwilioService get() {
    // The dependency is fetched on every call, not in the constructor, so the scoping of the
    // supplied provider decides whether the service is shared.
    return provideTwilioService(serviceProvider.get());
  }

  public static TwilioModule_ProvideTwilioServiceFactory create(
      Provider<DefaultTwilioService> serviceProvider) {
    return new TwilioModule_ProvideTwilioServiceFactory(serviceProvider);
  }

  public static TwilioService provideTwilioService(DefaultTwilioService service) {
    return Preconditions.checkNotNullFromProvides(TwilioModule.INSTANCE.provideTwilioService(service));
  }
}
