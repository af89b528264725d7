/*
 * Builds TaskFullResponseMapper objects for Dagger in the same way as the basic-response factory,
 * with one PillarRemote-to-Pillar mapper per built object.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.Pillar;
import com.norvorio.programenginesdk.data.model.remote.PillarRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFullResponseMapper_Factory implements Factory<TaskFullResponseMapper> {
  private final Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider;

  public TaskFullResponseMapper_Factory(
      Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider) {
    this.pillarBadgeMapperProvider = pillarBadgeMapperProvider;
  }

  @Override
  public TaskFullResponseMapper get() {
    // Each get fetches the pillar mapper and constructs a new TaskFullResponseMapper around it.
    return newInstance(pillarBadgeMapperProvider.get());
  }

  public static TaskFullResponseMapper_Factory create(
      Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider) {
    return new TaskFullResponseMapper_Factory(pillarBadgeMapperProvider);
  }

  /**
   * Direct path for building the mapper without a Provider.
   */
  public static TaskFullResponseMapper newInstance(Mapper<PillarRemote, Pillar> pillarBadgeMapper) {
    return new TaskFullResponseMapper(pillarBadgeMapper);
  }
}
