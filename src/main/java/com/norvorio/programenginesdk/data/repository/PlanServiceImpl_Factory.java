/*
 * Produces PlanServiceImpl objects for Dagger; each get() asks the stored provider for an
 * ApiClient and wraps it in a new service via newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanServiceImpl_Factory implements Factory<PlanServiceImpl> {
  private final Provider<ApiClient> apiClientProvider;

  public PlanServiceImpl_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PlanServiceImpl get() {
    return newInstance(apiClientProvider.get());
  }

  /**
   * Only stores the provider; the ApiClient is requested later, inside get().
   */
  public static PlanServiceImpl_Factory create(Provider<ApiClient> apiClientProvider) {
    return new PlanServiceImpl_Factory(apiClientProvider);
  }

  public static PlanServiceImpl newInstance(ApiClient apiClient) {
    return new PlanServiceImpl(apiClient);
  }
}
