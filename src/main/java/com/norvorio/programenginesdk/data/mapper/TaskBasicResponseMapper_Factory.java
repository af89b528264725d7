/*
 * Builds TaskBasicResponseMapper objects for Dagger, each given a mapper from PillarRemote to
 * Pillar obtained from the held provider.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.Pillar;
import com.norvorio.programenginesdk.data.model.remote.PillarRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskBasicResponseMapper_Factory implements Factory<TaskBasicResponseMapper> {
  /**
   * The pillar mapper type is the same one that TaskFullResponseMapper_Factory and
   * TaskWorkoutAlternateMapper_Factory take.
   */
  private final Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider;

  public TaskBasicResponseMapper_Factory(
      Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider) {
    this.pillarBadgeMapperProvider = pillarBadgeMapperProvider;
  }

  @Override
  public TaskBasicResponseMapper get() {
    return newInstance(pillarBadgeMapperProvider.get());
  }

  /**
   * Each call makes a new factory around the given provider; nothing is shared between calls.
   */
  public static TaskBasicResponseMapper_Factory create(
      Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider) {
    return new TaskBasicResponseMapper_Factory(pillarBadgeMapperProvider);
  }

  public static TaskBasicResponseMapper newInstance(Mapper<PillarRemote, Pillar> pillarBadgeMapper) {
    return new TaskBasicResponseMapper(pillarBadgeMapper);
  }
}
