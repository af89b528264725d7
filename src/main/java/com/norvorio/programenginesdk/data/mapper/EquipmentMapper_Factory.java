/*
 * Supplies EquipmentMapper objects to Dagger with no inputs: get and newInstance each build a new
 * mapper, while create always returns the same factory.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class EquipmentMapper_Factory implements Factory<EquipmentMapper> {
  @Override
  public EquipmentMapper get() {
    return newInstance();
  }

  public static EquipmentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EquipmentMapper newInstance() {
    return new EquipmentMapper();
  }

  private static final class InstanceHolder {
    private static final EquipmentMapper_Factory INSTANCE = new EquipmentMapper_Factory();
  }
}
