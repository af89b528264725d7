/*
 * Constructs SdkConfiguration for dependency injection from an Android Context, a SearchDao and a
 * coroutine dispatcher, each read from its own provider. get() fetches all three on every call and
 * passes them, in that order, to newInstance. newInstance is the only place here that calls the
 * SdkConfiguration constructor, so each get() returns a new object. create only forwards to the
 * constructor.
 */
package com.norvorio.nutritiontrackersdk.config;

import android.content.Context;

import com.norvorio.nutritiontrackersdk.data.room.SearchDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SdkConfiguration_Factory implements Factory<SdkConfiguration> {
  /**
   * None of the three providers is read at construction; each is read only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SearchDao> searchDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SdkConfiguration_Factory(Provider<Context> contextProvider,
      Provider<SearchDao> searchDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.searchDaoProvider = searchDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SdkConfiguration get() {
    return newInstance(contextProvider.get(), searchDaoProvider.get(), dispatcherProvider.get());
  }

  public static SdkConfiguration_Factory create(Provider<Context> contextProvider,
      Provider<SearchDao> searchDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SdkConfiguration_Factory(contextProvider, searchDaoProvider, dispatcherProvider);
  }

  public static SdkConfiguration newInstance(Context context, SearchDao searchDao,
      CoroutineDispatcher dispatcher) {
    return new SdkConfiguration(context, searchDao, dispatcher);
  }
}
