/*
 * Supplies BodyPartMapper objects to Dagger with no dependencies: every get or newInstance call
 * builds a fresh mapper, and create returns one lazily made shared factory.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class BodyPartMapper_Factory implements Factory<BodyPartMapper> {
  @Override
  public BodyPartMapper get() {
    return newInstance();
  }

  public static BodyPartMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BodyPartMapper newInstance() {
    return new BodyPartMapper();
  }

  private static final class InstanceHolder {
    private static final BodyPartMapper_Factory INSTANCE = new BodyPartMapper_Factory();
  }
}
