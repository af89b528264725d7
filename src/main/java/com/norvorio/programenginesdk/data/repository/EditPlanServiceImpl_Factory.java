/*
 * Produces EditPlanServiceImpl objects for Dagger; each get() call fetches an ApiClient from the
 * stored provider and builds a new service around it via newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlanServiceImpl_Factory implements Factory<EditPlanServiceImpl> {
  private final Provider<ApiClient> apiClientProvider;

  public EditPlanServiceImpl_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public EditPlanServiceImpl get() {
    return newInstance(apiClientProvider.get());
  }

  public static EditPlanServiceImpl_Factory create(Provider<ApiClient> apiClientProvider) {
    return new EditPlanServiceImpl_Factory(apiClientProvider);
  }

  /**
   * Usable without a provider when an ApiClient is already at hand.
   */
  public static EditPlanServiceImpl newInstance(ApiClient apiClient) {
    return new EditPlanServiceImpl(apiClient);
  }
}
