/*
 * Produces ConfigsServiceImpl objects for Dagger; each get() call asks the stored provider for an
 * ApiClient and wraps it in a new service through newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigsServiceImpl_Factory implements Factory<ConfigsServiceImpl> {
  private final Provider<ApiClient> apiClientProvider;

  public ConfigsServiceImpl_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ConfigsServiceImpl get() {
    return newInstance(apiClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the provider without resolving it.
   */
  public static ConfigsServiceImpl_Factory create(Provider<ApiClient> apiClientProvider) {
    return new ConfigsServiceImpl_Factory(apiClientProvider);
  }

  public static ConfigsServiceImpl newInstance(ApiClient apiClient) {
    return new ConfigsServiceImpl(apiClient);
  }
}
