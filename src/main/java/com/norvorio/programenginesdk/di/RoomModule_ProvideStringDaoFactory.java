/*
 * Dagger factory for StringDao: get takes an SdkDatabase from the injected provider, passes it to
 * RoomModule.INSTANCE.provideStringDao and rejects a null result.
 */
package com.norvorio.programenginesdk.di;

import com.norvorio.programenginesdk.data.model.local.SdkDatabase;
import com.norvorio.programenginesdk.data.model.local.dao.StringDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideStringDaoFactory implements Factory<StringDao> {
  /**
   * Queried on every get call, not in the constructor, so the database is only needed once a DAO
   * is requested.
   */
  private final Provider<SdkDatabase> dbProvider;

  public RoomModule_ProvideStringDaoFactory(Provider<SdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StringDao get() {
    return provideStringDao(dbProvider.get());
  }

  public static RoomModule_ProvideStringDaoFactory create(Provider<SdkDatabase> dbProvider) {
    return new RoomModule_ProvideStringDaoFactory(dbProvider);
  }

  /**
   * Static path for a caller that already holds the database; it applies the same null check as
   * get.
   */
  public static StringDao provideStringDao(SdkDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideStringDao(db));
  }
}
