/*
 * Dependency-free Dagger factory for MetricMapper; each get call yields a distinct mapper.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class MetricMapper_Factory implements Factory<MetricMapper> {
  @Override
  public MetricMapper get() {
    return newInstance();
  }

  public static MetricMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Can also be called directly to build a mapper outside Dagger.
   */
  public static MetricMapper newInstance() {
    return new MetricMapper();
  }

  private static final class InstanceHolder {
    private static final MetricMapper_Factory INSTANCE = new MetricMapper_Factory();
  }
}
