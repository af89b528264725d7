/*
 * Builds a ProgressMapper around a list mapper that converts ProgressInfoResponse.Graph items into
 * ProgressInfo.GraphInfo; get resolves the list mapper from the stored provider and constructs a
 * new ProgressMapper on each call.
 */
package com.dordarix.data.mapper;

import com.dordarix.data.model.local.ProgressInfo;
import com.dordarix.data.model.remote.ProgressInfoResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressMapper_Factory implements Factory<ProgressMapper> {
  /**
   * The full generic type, including both nested element classes, is what identifies which list
   * mapper binding gets injected here.
   */
  private final Provider<NullableInputListMapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>> graphMapperProvider;

  public ProgressMapper_Factory(
      Provider<NullableInputListMapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>> graphMapperProvider) {
    this.graphMapperProvider = graphMapperProvider;
  }

  @Override
  public ProgressMapper get() {
    return newInstance(graphMapperProvider.get());
  }

  public static ProgressMapper_Factory create(
      Provider<NullableInputListMapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo>> graphMapperProvider) {
    return new ProgressMapper_Factory(graphMapperProvider);
  }

  public static ProgressMapper newInstance(
      NullableInputListMapper<ProgressInfoResponse.Graph, ProgressInfo.GraphInfo> graphMapper) {
    return new ProgressMapper(graphMapper);
  }
}
