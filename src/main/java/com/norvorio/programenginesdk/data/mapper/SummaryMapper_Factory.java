/*
 * Builds SummaryMapper objects for Dagger, each given a list mapper from remote Metric items to
 * StatsMetric values.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.StatsMetric;
import com.norvorio.programenginesdk.data.model.remote.Metric;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryMapper_Factory implements Factory<SummaryMapper> {
  /**
   * Held as a Provider, so get resolves the list mapper when a SummaryMapper is built rather than
   * when the factory is created.
   */
  private final Provider<NullableInputListMapper<Metric, StatsMetric>> metricListMapperProvider;

  public SummaryMapper_Factory(
      Provider<NullableInputListMapper<Metric, StatsMetric>> metricListMapperProvider) {
    this.metricListMapperProvider = metricListMapperProvider;
  }

  @Override
  public SummaryMapper get() {
    return newInstance(metricListMapperProvider.get());
  }

  public static SummaryMapper_Factory create(
      Provider<NullableInputListMapper<Metric, StatsMetric>> metricListMapperProvider) {
    return new SummaryMapper_Factory(metricListMapperProvider);
  }

  /**
   * Passes the list mapper straight to the SummaryMapper constructor with no checks, so a null
   * argument is not rejected here.
   */
  public static SummaryMapper newInstance(
      NullableInputListMapper<Metric, StatsMetric> metricListMapper) {
    return new SummaryMapper(metricListMapper);
  }
}
