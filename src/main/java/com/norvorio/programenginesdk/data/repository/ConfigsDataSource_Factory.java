/*
 * Creates ConfigsDataSource objects for Dagger by pulling a ConfigsService from its provider on
 * each get() call and passing it to the constructor through newInstance.
 */
package com.norvorio.programenginesdk.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigsDataSource_Factory implements Factory<ConfigsDataSource> {
  private final Provider<ConfigsService> serviceProvider;

  public ConfigsDataSource_Factory(Provider<ConfigsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ConfigsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ConfigsDataSource_Factory create(Provider<ConfigsService> serviceProvider) {
    return new ConfigsDataSource_Factory(serviceProvider);
  }

  /**
   * Lets callers build the data source directly from a ready service without any provider; get()
   * delegates here.
   */
  public static ConfigsDataSource newInstance(ConfigsService service) {
    return new ConfigsDataSource(service);
  }
}
