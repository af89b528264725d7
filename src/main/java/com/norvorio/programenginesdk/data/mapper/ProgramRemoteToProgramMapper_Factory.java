/*
 * Builds ProgramRemoteToProgramMapper objects for Dagger, passing each one a list mapper from
 * TaskBasicResponse to Task.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.Task;
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramRemoteToProgramMapper_Factory implements Factory<ProgramRemoteToProgramMapper> {
  /**
   * Its type must match the ProgramRemoteToProgramMapper constructor parameter exactly, because
   * newInstance passes the value straight through.
   */
  private final Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider;

  public ProgramRemoteToProgramMapper_Factory(
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider) {
    this.taskListMapperProvider = taskListMapperProvider;
  }

  @Override
  public ProgramRemoteToProgramMapper get() {
    // Calls the provider each time, so this factory caches no mapper.
    return newInstance(taskListMapperProvider.get());
  }

  /**
   * Returns a new factory per call; there is no shared instance as in the no-argument factories.
   */
  public static ProgramRemoteToProgramMapper_Factory create(
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskListMapperProvider) {
    return new ProgramRemoteToProgramMapper_Factory(taskListMapperProvider);
  }

  public static ProgramRemoteToProgramMapper newInstance(
      NullableInputListMapper<TaskBasicResponse, Task> taskListMapper) {
    return new ProgramRemoteToProgramMapper(taskListMapper);
  }
}
