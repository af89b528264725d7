/*
 * Dagger factory for FontDao: get takes an SdkDatabase from the injected provider, passes it to
 * RoomModule.INSTANCE.provideFontDao and rejects a null result.
 */
package com.norvorio.programenginesdk.di;

import com.norvorio.programenginesdk.data.model.local.SdkDatabase;
import com.norvorio.programenginesdk.data.model.local.dao.FontDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideFontDaoFactory implements Factory<FontDao> {
  /**
   * Queried on every get call, not in the constructor, so the database is only needed once a DAO
   * is requested.
   */
  private final Provider<SdkDatabase> dbProvider;

  public RoomModule_ProvideFontDaoFactory(Provider<SdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FontDao get() {
    return provideFontDao(dbProvider.get());
  }

  public static RoomModule_ProvideFontDaoFactory create(Provider<SdkDatabase> dbProvider) {
    return new RoomModule_ProvideFontDaoFactory(dbProvider);
  }

  /**
   * Static path for a caller that already holds the database; it applies the same null check as
   * get.
   */
  public static FontDao provideFontDao(SdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideFontDao(db));
  }
}
