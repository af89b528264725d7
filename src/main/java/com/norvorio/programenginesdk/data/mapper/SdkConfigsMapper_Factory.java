/*
 * Builds SdkConfigsMapper objects for Dagger, each holding a mapper from ConfigsColorsResponse to
 * SdkColors obtained from the held provider.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.SdkColors;
import com.norvorio.programenginesdk.data.model.remote.ConfigsColorsResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkConfigsMapper_Factory implements Factory<SdkConfigsMapper> {
  /**
   * Typed against the Mapper interface, so any implementation bound for that type pair can be
   * supplied.
   */
  private final Provider<Mapper<ConfigsColorsResponse, SdkColors>> sdkColorMapperProvider;

  public SdkConfigsMapper_Factory(
      Provider<Mapper<ConfigsColorsResponse, SdkColors>> sdkColorMapperProvider) {
    this.sdkColorMapperProvider = sdkColorMapperProvider;
  }

  @Override
  public SdkConfigsMapper get() {
    // Reads the provider on each call; the factory itself keeps no built mapper.
    return newInstance(sdkColorMapperProvider.get());
  }

  public static SdkConfigsMapper_Factory create(
      Provider<Mapper<ConfigsColorsResponse, SdkColors>> sdkColorMapperProvider) {
    return new SdkConfigsMapper_Factory(sdkColorMapperProvider);
  }

  public static SdkConfigsMapper newInstance(
      Mapper<ConfigsColorsResponse, SdkColors> sdkColorMapper) {
    return new SdkConfigsMapper(sdkColorMapper);
  }
}
