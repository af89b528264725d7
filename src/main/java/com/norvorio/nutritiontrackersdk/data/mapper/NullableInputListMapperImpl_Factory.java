package com.norvorio.nutritiontrackersdk.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NullableInputListMapperImpl_Factory<I, O> implements Factory<NullableInputListMapperImpl<I, O>> {
  private final Provider<Mapper<I, O>> mapperProvider;

  public NullableInputListMapperImpl_Factory(Provider<Mapper<I, O>> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NullableInputListMapperImpl<I, O> get() {
    return newInstance(mapperProvider.get());
  }

  /**
   * The type parameters are inferred from the given provider, so this one generic factory class
   * covers every element mapper.
   */
  public static <I, O> NullableInputListMapperImpl_Factory<I, O> create(
      Provider<Mapper<I, O>> mapperProvider) {
    return new NullableInputListMapperImpl_Factory<I, O>(mapperProvider);
  }

  public static <I, O> NullableInputListMapperImpl<I, O> newInstance(Mapper<I, O> mapper) {
    return new NullableInputListMapperImpl<I, O>(mapper);
  }
}
