/*
 * Supplies ErrorTracker objects that need no dependencies. One shared factory sits in a lazily
 * loaded holder, and every get() call builds a new ErrorTracker.
 */
package com.norvorio.programenginesdk.tracking;

import dagger.internal.Factory;

public final class ErrorTracker_Factory implements Factory<ErrorTracker> {
  @Override
  public ErrorTracker get() {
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
