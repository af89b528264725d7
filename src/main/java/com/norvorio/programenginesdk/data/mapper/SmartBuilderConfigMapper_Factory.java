/*
 * Supplies SmartBuilderConfigMapper objects to Dagger without dependencies: create hands out one
 * lazily built shared factory, and each get or newInstance call returns a fresh mapper.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class SmartBuilderConfigMapper_Factory implements Factory<SmartBuilderConfigMapper> {
  @Override
  public SmartBuilderConfigMapper get() {
    return newInstance();
  }

  public static SmartBuilderConfigMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable directly when no Dagger graph is at hand.
   */
  public static SmartBuilderConfigMapper newInstance() {
    return new SmartBuilderConfigMapper();
  }

  private static final class InstanceHolder {
    private static final SmartBuilderConfigMapper_Factory INSTANCE = new SmartBuilderConfigMapper_Factory();
  }
}
