/*
 * Builds a DailyLogDataMapper from three dependencies: the nutrition tracker SdkConfiguration, a
 * list mapper from remote Set entries to MacroGoalSet values, and a list mapper from WorkoutInfo
 * to WorkoutData. The three providers are stored at construction and each get resolves them before
 * calling the constructor, producing a new mapper every time.
 */
package com.dordarix.data.mapper;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet;
import com.dordarix.data.model.local.WorkoutData;
import com.dordarix.data.model.remote.Set;
import com.dordarix.data.model.remote.WorkoutInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLogDataMapper_Factory implements Factory<DailyLogDataMapper> {
  private final Provider<SdkConfiguration> ntSdkConfigProvider;

  /**
   * Distinct from the workout list mapper only by its type arguments, which form part of the
   * binding key.
   */
  private final Provider<NullableInputListMapper<Set, MacroGoalSet>> setListMapperProvider;

  private final Provider<NullableInputListMapper<WorkoutInfo, WorkoutData>> workoutListMapperProvider;

  public DailyLogDataMapper_Factory(Provider<SdkConfiguration> ntSdkConfigProvider,
      Provider<NullableInputListMapper<Set, MacroGoalSet>> setListMapperProvider,
      Provider<NullableInputListMapper<WorkoutInfo, WorkoutData>> workoutListMapperProvider) {
    this.ntSdkConfigProvider = ntSdkConfigProvider;
    this.setListMapperProvider = setListMapperProvider;
    this.workoutListMapperProvider = workoutListMapperProvider;
  }

  @Override
  public DailyLogDataMapper get() {
    // Providers are resolved left to right, so the configuration is obtained before either list
    // mapper.
    return newInstance(ntSdkConfigProvider.get(), setListMapperProvider.get(), workoutListMapperProvider.get());
  }

  public static DailyLogDataMapper_Factory create(
      Provider<SdkConfiguration> ntSdkConfigProvider,
      Provider<NullableInputListMapper<Set, MacroGoalSet>> setListMapperProvider,
      Provider<NullableInputListMapper<WorkoutInfo, WorkoutData>> workoutListMapperProvider) {
    return new DailyLogDataMapper_Factory(ntSdkConfigProvider, setListMapperProvider, workoutListMapperProvider);
  }

  public static DailyLogDataMapper newInstance(SdkConfiguration ntSdkConfig,
      NullableInputListMapper<Set, MacroGoalSet> setListMapper,
      NullableInputListMapper<WorkoutInfo, WorkoutData> workoutListMapper) {
    return new DailyLogDataMapper(ntSdkConfig, setListMapper, workoutListMapper);
  }
}
