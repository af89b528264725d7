/*
 * Hands out the CoroutineDispatcher from CoroutineModule.INSTANCE.provideIODispatcher(). get()
 * delegates to the static method, which throws a NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package com.norvorio.nutritiontrackersdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static CoroutineModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideIODispatcher());
  }

  /**
   * Holder idiom: the one shared factory is built lazily, when create() first touches this class
   * during JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final CoroutineModule_ProvideIODispatcherFactory INSTANCE = new CoroutineModule_ProvideIODispatcherFactory();
  }
}
