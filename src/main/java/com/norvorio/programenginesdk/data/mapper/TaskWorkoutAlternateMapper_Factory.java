/*
 * Builds TaskWorkoutAlternateMapper objects for Dagger from three dependencies: a mapper from
 * PillarRemote to Pillar, and list mappers that turn Equipment and BodyPart items into strings.
 * Each provider is read once per get, and the results go to the constructor in the same fixed
 * order.
 */
package com.norvorio.programenginesdk.data.mapper;

import com.norvorio.programenginesdk.data.model.local.Pillar;
import com.norvorio.programenginesdk.data.model.remote.BodyPart;
import com.norvorio.programenginesdk.data.model.remote.Equipment;
import com.norvorio.programenginesdk.data.model.remote.PillarRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskWorkoutAlternateMapper_Factory implements Factory<TaskWorkoutAlternateMapper> {
  private final Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider;

  /**
   * The equipment and body-part providers share the output type String but differ in input type,
   * so the compiler catches a swap between them.
   */
  private final Provider<NullableInputListMapper<Equipment, String>> equipmentListMapperProvider;

  private final Provider<NullableInputListMapper<BodyPart, String>> bodyPartListMapperProvider;

  public TaskWorkoutAlternateMapper_Factory(
      Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider,
      Provider<NullableInputListMapper<Equipment, String>> equipmentListMapperProvider,
      Provider<NullableInputListMapper<BodyPart, String>> bodyPartListMapperProvider) {
    this.pillarBadgeMapperProvider = pillarBadgeMapperProvider;
    this.equipmentListMapperProvider = equipmentListMapperProvider;
    this.bodyPartListMapperProvider = bodyPartListMapperProvider;
  }

  @Override
  public TaskWorkoutAlternateMapper get() {
    // Java evaluates the arguments left to right, so the providers are read as pillar, then
    // equipment, then body part; if one throws, the later ones are not read and no mapper is
    // built.
    return newInstance(pillarBadgeMapperProvider.get(), equipmentListMapperProvider.get(), bodyPartListMapperProvider.get());
  }

  public static TaskWorkoutAlternateMapper_Factory create(
      Provider<Mapper<PillarRemote, Pillar>> pillarBadgeMapperProvider,
      Provider<NullableInputListMapper<Equipment, String>> equipmentListMapperProvider,
      Provider<NullableInputListMapper<BodyPart, String>> bodyPartListMapperProvider) {
    return new TaskWorkoutAlternateMapper_Factory(pillarBadgeMapperProvider, equipmentListMapperProvider, bodyPartListMapperProvider);
  }

  /**
   * Parameter order must stay aligned with both get and the TaskWorkoutAlternateMapper
   * constructor.
   */
  public static TaskWorkoutAlternateMapper newInstance(
      Mapper<PillarRemote, Pillar> pillarBadgeMapper,
      NullableInputListMapper<Equipment, String> equipmentListMapper,
      NullableInputListMapper<BodyPart, String> bodyPartListMapper) {
    return new TaskWorkoutAlternateMapper(pillarBadgeMapper, equipmentListMapper, bodyPartListMapper);
  }
}
