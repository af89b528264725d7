/*
 * Supplies TwilioMapper instances with no dependencies, constructing a fresh one for each get; the
 * stateless factory is shared through a holder class initialised on first access.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class TwilioMapper_Factory implements Factory<TwilioMapper> {
  @Override
  public TwilioMapper get() {
    return newInstance();
  }

  public static TwilioMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwilioMapper newInstance() {
    return new TwilioMapper();
  }

  private static final class InstanceHolder {
    private static final TwilioMapper_Factory INSTANCE = new TwilioMapper_Factory();
  }
}
