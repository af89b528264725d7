/*
 * Stateless Dagger factory for PillarNameMapper: create returns one shared factory, made the first
 * time InstanceHolder is loaded, and get builds a new mapper each time.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class PillarNameMapper_Factory implements Factory<PillarNameMapper> {
  @Override
  public PillarNameMapper get() {
    return newInstance();
  }

  public static PillarNameMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PillarNameMapper newInstance() {
    return new PillarNameMapper();
  }

  private static final class InstanceHolder {
    private static final PillarNameMapper_Factory INSTANCE = new PillarNameMapper_Factory();
  }
}
