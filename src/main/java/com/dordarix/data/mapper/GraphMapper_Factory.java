/*
 * Supplies dependency-free GraphMapper instances, a new one per get; the factory holds no state,
 * so create shares a single instance initialised when the holder class first loads.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class GraphMapper_Factory implements Factory<GraphMapper> {
  @Override
  public GraphMapper get() {
    return newInstance();
  }

  public static GraphMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GraphMapper newInstance() {
    return new GraphMapper();
  }

  private static final class InstanceHolder {
    private static final GraphMapper_Factory INSTANCE = new GraphMapper_Factory();
  }
}
