/*
 * Supplies PillarMapper objects to Dagger; the factory holds no state, and newInstance builds a
 * new mapper on every call.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class PillarMapper_Factory implements Factory<PillarMapper> {
  @Override
  public PillarMapper get() {
    return newInstance();
  }

  public static PillarMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PillarMapper newInstance() {
    return new PillarMapper();
  }

  private static final class InstanceHolder {
    private static final PillarMapper_Factory INSTANCE = new PillarMapper_Factory();
  }
}
