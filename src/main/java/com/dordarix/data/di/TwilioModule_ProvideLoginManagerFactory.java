/*
 * Supplies a TwilioLoginManager by calling TwilioModule.INSTANCE and failing on a null result;
 * because the factory holds no state, create hands out one shared instance.
 */
package com.dordarix.data.di;

import com.dordarix.twilio.manager.TwilioLoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwilioModule_ProvideLoginManagerFactory implements Factory<TwilioLoginManager> {
  @Override
  public TwilioLoginManager get() {
    return provideLoginManager();
  }

  public static TwilioModule_ProvideLoginManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwilioLoginManager provideLoginManager() {
    return Preconditions.checkNotNullFromProvides(TwilioModule.INSTANCE.provideLoginManager());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first call to create, since the JVM initialises this nested class only when
     * it is first used.
     */
    private static final TwilioModule_ProvideLoginManagerFactory INSTANCE = new TwilioModule_ProvideLoginManagerFactory();
  }
}
