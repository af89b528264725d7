/*
 * Supplies ErrorLogServiceImpl objects for Dagger; get() requests an ApiClient from the provider
 * and builds a new service through newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorLogServiceImpl_Factory implements Factory<ErrorLogServiceImpl> {
  private final Provider<ApiClient> apiClientProvider;

  public ErrorLogServiceImpl_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ErrorLogServiceImpl get() {
    return newInstance(apiClientProvider.get());
  }

  /**
   * Wraps the provider in a new factory; the ApiClient is not requested until get() runs.
   */
  public static ErrorLogServiceImpl_Factory create(Provider<ApiClient> apiClientProvider) {
    return new ErrorLogServiceImpl_Factory(apiClientProvider);
  }

  public static ErrorLogServiceImpl newInstance(ApiClient apiClient) {
    return new ErrorLogServiceImpl(apiClient);
  }
}
