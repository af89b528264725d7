/*
 * Creates SdkConfigsViewModel objects for Dagger from an SdkConfigsRepository and the
 * SdkConfiguration. Both providers are held unresolved until get(), which requests the repository
 * and then the configuration and passes them to newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import com.norvorio.programenginesdk.config.SdkConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkConfigsViewModel_Factory implements Factory<SdkConfigsViewModel> {
  private final Provider<SdkConfigsRepository> repositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  public SdkConfigsViewModel_Factory(Provider<SdkConfigsRepository> repositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
  }

  @Override
  public SdkConfigsViewModel get() {
    // A new view model is built on every call, along with whatever repository and configuration
    // the providers return at that moment.
    return newInstance(repositoryProvider.get(), sdkConfigurationProvider.get());
  }

  public static SdkConfigsViewModel_Factory create(
      Provider<SdkConfigsRepository> repositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider) {
    return new SdkConfigsViewModel_Factory(repositoryProvider, sdkConfigurationProvider);
  }

  public static SdkConfigsViewModel newInstance(SdkConfigsRepository repository,
      SdkConfiguration sdkConfiguration) {
    return new SdkConfigsViewModel(repository, sdkConfiguration);
  }
}
