/*
 * Builds PlanProgramsMapper objects for Dagger, each given a ProgramRemoteToProgramMapper pulled
 * from the held provider when get runs.
 */
package com.norvorio.programenginesdk.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanProgramsMapper_Factory implements Factory<PlanProgramsMapper> {
  /**
   * The provider is read on every get, so whether the inner mapper is shared depends on what that
   * provider returns.
   */
  private final Provider<ProgramRemoteToProgramMapper> programRemoteToProgramMapperProvider;

  public PlanProgramsMapper_Factory(
      Provider<ProgramRemoteToProgramMapper> programRemoteToProgramMapperProvider) {
    this.programRemoteToProgramMapperProvider = programRemoteToProgramMapperProvider;
  }

  @Override
  public PlanProgramsMapper get() {
    return newInstance(programRemoteToProgramMapperProvider.get());
  }

  public static PlanProgramsMapper_Factory create(
      Provider<ProgramRemoteToProgramMapper> programRemoteToProgramMapperProvider) {
    return new PlanProgramsMapper_Factory(programRemoteToProgramMapperProvider);
  }

  /**
   * Takes the dependency directly, for callers that already hold a mapper.
   */
  public static PlanProgramsMapper newInstance(
      ProgramRemoteToProgramMapper programRemoteToProgramMapper) {
    return new PlanProgramsMapper(programRemoteToProgramMapper);
  }
}
