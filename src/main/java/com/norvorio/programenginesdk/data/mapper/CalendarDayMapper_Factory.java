/*
 * Builds CalendarDayMapper objects for Dagger, each wired with a list mapper from
 * TaskBasicResponse to Task that is taken from the held provider.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.Task;
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarDayMapper_Factory implements Factory<CalendarDayMapper> {
  /**
   * Kept as a Provider rather than an instance, so the dependency is fetched anew on each get.
   */
  private final Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider;

  public CalendarDayMapper_Factory(
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider) {
    this.taskListMapperProvider = taskListMapperProvider;
  }

  @Override
  public CalendarDayMapper get() {
    return newInstance(taskListMapperProvider.get());
  }

  public static CalendarDayMapper_Factory create(
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider) {
    return new CalendarDayMapper_Factory(taskListMapperProvider);
  }

  /**
   * Direct construction path that skips the provider; create, by contrast, allocates a new factory
   * on every call.
   */
  public static CalendarDayMapper newInstance(
      NullableInputListMapper<TaskBasicResponse, Task> taskListMapper) {
    return new CalendarDayMapper(taskListMapper);
  }
}
