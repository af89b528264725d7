/*
 * Dagger factory for GiphyMapper. Each get() pulls a list mapper from the injected provider and
 * passes it to a new GiphyMapper, so whether list mappers are shared depends on how that provider
 * is scoped.
 */
package com.dordarix.twilio.data.mapper;

import com.dordarix.data.mapper.NullableInputListMapper;
import com.dordarix.twilio.data.models.remote.GiphyResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiphyMapper_Factory implements Factory<GiphyMapper> {
  private final Provider<NullableInputListMapper<GiphyResponse.Data, String>> listMapperProvider;

  public GiphyMapper_Factory(
      Provider<NullableInputListMapper<GiphyResponse.Data, String>> listMapperProvider) {
    this.listMapperProvider = listMapperProvider;
  }

  @Override
  public GiphyMapper get() {
    return newInstance(listMapperProvider.get());
  }

  public static GiphyMapper_Factory create(
      Provider<NullableInputListMapper<GiphyResponse.Data, String>> listMapperProvider) {
    return new GiphyMapper_Factory(listMapperProvider);
  }

  // Builds a GiphyMapper directly from a list mapper the caller already holds, without going
  // through the provider.
  public static GiphyMapper newInstance(
      NullableInputListMapper<GiphyResponse.Data, String> listMapper) {
    return new GiphyMapper(listMapper);
  }
}
