/*
 * Builds a CheckInHistoryMapper around a list mapper that turns HistoricCheckIn responses into
 * CheckInHistorical values; get resolves that list mapper from the stored provider and passes it
 * to the constructor, producing a new mapper on each call.
 */
package com.dordarix.data.mapper;

import com.dordarix.data.model.local.CheckInHistoryInfo;
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInHistoryMapper_Factory implements Factory<CheckInHistoryMapper> {
  /**
   * The generic signature must match the list mapper bound in the graph exactly, since the element
   * type arguments are part of the binding key.
   */
  private final Provider<NullableInputListMapper<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical>> listMapperProvider;

  public CheckInHistoryMapper_Factory(
      Provider<NullableInputListMapper<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical>> listMapperProvider) {
    this.listMapperProvider = listMapperProvider;
  }

  @Override
  public CheckInHistoryMapper get() {
    return newInstance(listMapperProvider.get());
  }

  public static CheckInHistoryMapper_Factory create(
      Provider<NullableInputListMapper<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical>> listMapperProvider) {
    return new CheckInHistoryMapper_Factory(listMapperProvider);
  }

  public static CheckInHistoryMapper newInstance(
      NullableInputListMapper<CheckInHistoryInfoResponse.HistoricCheckIn, CheckInHistoryInfo.CheckInHistorical> listMapper) {
    return new CheckInHistoryMapper(listMapper);
  }
}
