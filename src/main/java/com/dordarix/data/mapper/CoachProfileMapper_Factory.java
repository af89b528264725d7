/*
 * Builds a CoachProfileMapper with a list mapper from PhotoGallery responses to Media; get
 * resolves the list mapper through the stored provider at call time and constructs a new
 * CoachProfileMapper each time.
 */
package com.dordarix.data.mapper;

import com.dordarix.data.model.local.Media;
import com.dordarix.data.model.remote.CoachProfileInfoResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachProfileMapper_Factory implements Factory<CoachProfileMapper> {
  private final Provider<NullableInputListMapper<CoachProfileInfoResponse.PhotoGallery, Media>> mediaListMapperProvider;

  public CoachProfileMapper_Factory(
      Provider<NullableInputListMapper<CoachProfileInfoResponse.PhotoGallery, Media>> mediaListMapperProvider) {
    this.mediaListMapperProvider = mediaListMapperProvider;
  }

  @Override
  public CoachProfileMapper get() {
    return newInstance(mediaListMapperProvider.get());
  }

  public static CoachProfileMapper_Factory create(
      Provider<NullableInputListMapper<CoachProfileInfoResponse.PhotoGallery, Media>> mediaListMapperProvider) {
    return new CoachProfileMapper_Factory(mediaListMapperProvider);
  }

  /**
   * Takes any list mapper with these element types directly, so no provider is needed when one is
   * already at hand.
   */
  public static CoachProfileMapper newInstance(
      NullableInputListMapper<CoachProfileInfoResponse.PhotoGallery, Media> mediaListMapper) {
    return new CoachProfileMapper(mediaListMapper);
  }
}
