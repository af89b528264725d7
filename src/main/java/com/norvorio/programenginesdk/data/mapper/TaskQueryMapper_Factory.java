/*
 * Supplies TaskQueryMapper objects to Dagger; it has no dependencies, so create can return one
 * shared factory while get and newInstance build a new mapper each time.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

public final class TaskQueryMapper_Factory implements Factory<TaskQueryMapper> {
  @Override
  public TaskQueryMapper get() {
    return newInstance();
  }

  public static TaskQueryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskQueryMapper newInstance() {
    return new TaskQueryMapper();
  }

  private static final class InstanceHolder {
    private static final TaskQueryMapper_Factory INSTANCE = new TaskQueryMapper_Factory();
  }
}
