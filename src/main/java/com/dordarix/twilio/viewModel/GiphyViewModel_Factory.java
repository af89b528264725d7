/*
 * Creates GiphyViewModel instances for the graph. Each get call reads a GiphyRepository from the
 * held provider and passes it into the constructor via newInstance.
 */
package com.dordarix.twilio.viewModel;

import com.dordarix.twilio.repository.GiphyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiphyViewModel_Factory implements Factory<GiphyViewModel> {
  private final Provider<GiphyRepository> giphyRepositoryProvider;

  public GiphyViewModel_Factory(Provider<GiphyRepository> giphyRepositoryProvider) {
    this.giphyRepositoryProvider = giphyRepositoryProvider;
  }

  @Override
  public GiphyViewModel get() {
    return newInstance(giphyRepositoryProvider.get());
  }

  public static GiphyViewModel_Factory create(
      Provider<GiphyRepository> giphyRepositoryProvider) {
    return new GiphyViewModel_Factory(giphyRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository the caller already holds, with no provider
   * lookup.
   */
  public static GiphyViewModel newInstance(GiphyRepository giphyRepository) {
    return new GiphyViewModel(giphyRepository);
  }
}
