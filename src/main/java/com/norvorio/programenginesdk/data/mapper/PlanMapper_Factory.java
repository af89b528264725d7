/*
 * Supplies PlanMapper objects to Dagger with no dependencies, building a fresh mapper for each get
 * or newInstance call.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class PlanMapper_Factory implements Factory<PlanMapper> {
  @Override
  public PlanMapper get() {
    return newInstance();
  }

  public static PlanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlanMapper newInstance() {
    return new PlanMapper();
  }

  private static final class InstanceHolder {
    private static final PlanMapper_Factory INSTANCE = new PlanMapper_Factory();
  }
}
