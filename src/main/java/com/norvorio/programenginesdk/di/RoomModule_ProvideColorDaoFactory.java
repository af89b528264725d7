/*
 * Dagger factory for ColorDao: get takes an SdkDatabase from the injected provider, passes it to
 * RoomModule.INSTANCE.provideColorDao and rejects a null result.
 */
package com.norvorio.programenginesdk.di;

import com.norvorio.programenginesdk.data.model.local.SdkDatabase;
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideColorDaoFactory implements Factory<ColorDao> {
  /**
   * Queried on every get call, not in the constructor, so the database is only needed once a DAO
   * is requested.
   */
  private final Provider<SdkDatabase> dbProvider;

  public RoomModule_ProvideColorDaoFactory(Provider<SdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ColorDao get() {
    return provideColorDao(dbProvider.get());
  }

  public static RoomModule_ProvideColorDaoFactory create(Provider<SdkDatabase> dbProvider) {
    return new RoomModule_ProvideColorDaoFactory(dbProvider);
  }

  /**
   * Static path for a caller that already holds the database; it applies the same null check as
   * get.
   */
  public static ColorDao provideColorDao(SdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideColorDao(db));
  }
}
