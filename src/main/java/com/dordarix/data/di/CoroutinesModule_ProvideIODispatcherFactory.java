/*
 * Stateless Dagger factory that hands out the CoroutineDispatcher from
 * CoroutinesModule.provideIODispatcher, and create() returns the same holder-held instance every
 * time.
 */
package com.dordarix.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static CoroutinesModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideIODispatcher());
  }

  /**
   * The JVM initializes this nested holder class only on first access to INSTANCE, so the single
   * factory is created lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvideIODispatcherFactory INSTANCE = new CoroutinesModule_ProvideIODispatcherFactory();
  }
}
