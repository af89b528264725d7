/*
 * Dagger factory that binds LoginService to what LoginServiceModule returns for a
 * DefaultLoginService. The default service is resolved lazily from its provider on each get(), and
 * a null result from the module becomes a NullPointerException.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultLoginService;
import com.dordarix.data.service.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginServiceModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final Provider<DefaultLoginService> serviceProvider;

  public LoginServiceModule_ProvideLoginServiceFactory(
      Provider<DefaultLoginService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginService get() {
    return provideLoginService(serviceProvider.get());
  }

  public static LoginServiceModule_ProvideLoginServiceFactory create(
      Provider<DefaultLoginService> serviceProvider) {
    // Only wraps the provider, so no DefaultLoginService is built until get() is called.
    return new LoginServiceModule_ProvideLoginServiceFactory(serviceProvider);
  }

  public static LoginService provideLoginService(DefaultLoginService service) {
    return Preconditions.checkNotNullFromProvides(LoginServiceModule.INSTANCE.provideLoginService(service));
  }
}
