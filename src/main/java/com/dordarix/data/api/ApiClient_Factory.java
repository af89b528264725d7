/*
 * Dagger factory that builds an ApiClient from an Environment and a UserManager, both taken from
 * providers only when get() runs. create() just stores the providers and builds nothing, while
 * newInstance() serves callers that already hold both values.
 */
package com.dordarix.data.api;

import com.dordarix.config.Environment;
import com.dordarix.data.datastore.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<Environment> environmentProvider;

  private final Provider<UserManager> userManagerProvider;

  public ApiClient_Factory(Provider<Environment> environmentProvider,
      Provider<UserManager> userManagerProvider) {
    this.environmentProvider = environmentProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ApiClient get() {
    // Each call resolves both providers and constructs a new ApiClient, and this factory keeps no
    // instance between calls.
    return newInstance(environmentProvider.get(), userManagerProvider.get());
  }

  public static ApiClient_Factory create(Provider<Environment> environmentProvider,
      Provider<UserManager> userManagerProvider) {
    return new ApiClient_Factory(environmentProvider, userManagerProvider);
  }

  public static ApiClient newInstance(Environment environment, UserManager userManager) {
    return new ApiClient(environment, userManager);
  }
}
