/*
 * Supplies a freshly constructed MfpMapper on each get; create returns one shared, stateless
 * factory that the holder class builds lazily.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class MfpMapper_Factory implements Factory<MfpMapper> {
  @Override
  public MfpMapper get() {
    return newInstance();
  }

  public static MfpMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MfpMapper newInstance() {
    return new MfpMapper();
  }

  private static final class InstanceHolder {
    private static final MfpMapper_Factory INSTANCE = new MfpMapper_Factory();
  }
}
