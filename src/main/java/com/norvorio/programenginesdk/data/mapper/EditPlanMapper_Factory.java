/*
 * Supplies EditPlanMapper objects to Dagger; get defers to newInstance, so no mapper is cached
 * here.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class EditPlanMapper_Factory implements Factory<EditPlanMapper> {
  @Override
  public EditPlanMapper get() {
    return newInstance();
  }

  public static EditPlanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditPlanMapper newInstance() {
    return new EditPlanMapper();
  }

  /**
   * The holder class is initialized on the first use of create, and JVM class initialization
   * builds INSTANCE only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final EditPlanMapper_Factory INSTANCE = new EditPlanMapper_Factory();
  }
}
