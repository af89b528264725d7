/*
 * Builds ScheduleMapper objects for Dagger from two list mappers: one turns remote Day items into
 * CalendarDay, the other turns TaskBasicResponse items into Task.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.CalendarDay;
import com.norvorio.programenginesdk.data.model.local.Task;
import com.norvorio.programenginesdk.data.model.remote.Day;
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMapper_Factory implements Factory<ScheduleMapper> {
  /**
   * Both providers are stored unchanged and are read only inside get.
   */
  private final Provider<NullableInputListMapper<Day, CalendarDay>> dayListMapperProvider;

  private final Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider;

  public ScheduleMapper_Factory(Provider<NullableInputListMapper<Day, CalendarDay>> dayListMapperProvider,
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider) {
    this.dayListMapperProvider = dayListMapperProvider;
    this.taskListMapperProvider = taskListMapperProvider;
  }

  @Override
  public ScheduleMapper get() {
    // The day mapper is fetched before the task mapper, and this argument order matches
    // newInstance and the ScheduleMapper constructor.
    return newInstance(dayListMapperProvider.get(), taskListMapperProvider.get());
  }

  public static ScheduleMapper_Factory create(
      Provider<NullableInputListMapper<Day, CalendarDay>> dayListMapperProvider,
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider) {
    return new ScheduleMapper_Factory(dayListMapperProvider, taskListMapperProvider);
  }

  /**
   * Both parameters are NullableInputListMapper, but their different type arguments let the
   * compiler reject a swapped pair.
   */
  public static ScheduleMapper newInstance(NullableInputListMapper<Day, CalendarDay> dayListMapper,
      NullableInputListMapper<TaskBasicResponse, Task> taskListMapper) {
    return new ScheduleMapper(dayListMapper, taskListMapper);
  }
}
