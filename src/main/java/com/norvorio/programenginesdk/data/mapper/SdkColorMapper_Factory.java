/*
 * Supplies SdkColorMapper objects to Dagger; it needs no inputs, so get simply builds a new mapper
 * through newInstance.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class SdkColorMapper_Factory implements Factory<SdkColorMapper> {
  @Override
  public SdkColorMapper get() {
    return newInstance();
  }

  public static SdkColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkColorMapper newInstance() {
    return new SdkColorMapper();
  }

  /**
   * Loaded lazily on the first create call, so the shared factory exists only once it is asked
   * for.
   */
  private static final class InstanceHolder {
    private static final SdkColorMapper_Factory INSTANCE = new SdkColorMapper_Factory();
  }
}
