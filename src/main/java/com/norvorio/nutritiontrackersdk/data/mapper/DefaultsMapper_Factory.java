/*
 * Provides DefaultsMapper instances to Dagger: the holder class builds the only factory the first
 * time it is loaded, and get returns a newly constructed mapper on each call.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import dagger.internal.Factory;

public final class DefaultsMapper_Factory implements Factory<DefaultsMapper> {
  @Override
  public DefaultsMapper get() {
    return newInstance();
  }

  public static DefaultsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultsMapper newInstance() {
    return new DefaultsMapper();
  }

  private static final class InstanceHolder {
    private static final DefaultsMapper_Factory INSTANCE = new DefaultsMapper_Factory();
  }
}
