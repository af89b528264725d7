/*
 * Singleton Dagger factory for ErrorTracker, which takes no dependencies.
 */
package com.norvorio.nutritiontrackersdk.tracking;

import dagger.internal.Factory;

public final class ErrorTracker_Factory implements Factory<ErrorTracker> {
  @Override
  public ErrorTracker get() {
    // Creates a new ErrorTracker on every call; sharing depends on how the binding is scoped.
    return newInstance();
  }

  public static ErrorTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorTracker newInstance() {
    return new ErrorTracker();
  }

  private static final class InstanceHolder {
    private static final ErrorTracker_Factory INSTANCE = new ErrorTracker_Factory();
  }
}
