/*
 * Supplies SdkConfiguration objects to Dagger through a stateless factory: get and newInstance
 * each build a new one, while create always returns the same shared factory.
 */
package com.norvorio.programenginesdk.config;

import dagger.internal.Factory;

public final class SdkConfiguration_Factory implements Factory<SdkConfiguration> {
  @Override
  public SdkConfiguration get() {
    return newInstance();
  }

  public static SdkConfiguration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkConfiguration newInstance() {
    return new SdkConfiguration();
  }

  private static final class InstanceHolder {
    private static final SdkConfiguration_Factory INSTANCE = new SdkConfiguration_Factory();
  }
}
