/*
 * Assembles FoodMapper objects from three providers: the SdkConfiguration, a list mapper that
 * turns remote Food.Serving values into FinderResult.Food.Serving values, and a DefaultsMapper.
 * get resolves all three in that order and passes them to newInstance, which calls the FoodMapper
 * constructor with the same argument order.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult;
import com.norvorio.nutritiontrackersdk.data.model.remote.Food;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodMapper_Factory implements Factory<FoodMapper> {
  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * Typed with both the source and target serving classes, so only a list mapper converting
   * exactly these types can be supplied here.
   */
  private final Provider<NullableInputListMapper<Food.Serving, FinderResult.Food.Serving>> servingsListMapperProvider;

  private final Provider<DefaultsMapper> defaultsMapperProvider;

  public FoodMapper_Factory(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<Food.Serving, FinderResult.Food.Serving>> servingsListMapperProvider,
      Provider<DefaultsMapper> defaultsMapperProvider) {
    this.sdkConfigProvider = sdkConfigProvider;
    this.servingsListMapperProvider = servingsListMapperProvider;
    this.defaultsMapperProvider = defaultsMapperProvider;
  }

  @Override
  public FoodMapper get() {
    // Each provider is read once per call, so a dependency bound without a scope yields a new
    // object for every FoodMapper built.
    return newInstance(sdkConfigProvider.get(), servingsListMapperProvider.get(), defaultsMapperProvider.get());
  }

  public static FoodMapper_Factory create(Provider<SdkConfiguration> sdkConfigProvider,
      Provider<NullableInputListMapper<Food.Serving, FinderResult.Food.Serving>> servingsListMapperProvider,
      Provider<DefaultsMapper> defaultsMapperProvider) {
    return new FoodMapper_Factory(sdkConfigProvider, servingsListMapperProvider, defaultsMapperProvider);
  }

  public static FoodMapper newInstance(SdkConfiguration sdkConfig,
      NullableInputListMapper<Food.Serving, FinderResult.Food.Serving> servingsListMapper,
      DefaultsMapper defaultsMapper) {
    return new FoodMapper(sdkConfig, servingsListMapper, defaultsMapper);
  }
}
