/*
 * Gets a SearchDao by pulling an NtDatabase from dbProvider on every get() and passing it to
 * RoomModule.INSTANCE.provideSearchDao. A null DAO makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package com.norvorio.nutritiontrackersdk.di;

import com.norvorio.nutritiontrackersdk.data.room.NtDatabase;
import com.norvorio.nutritiontrackersdk.data.room.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  private final Provider<NtDatabase> dbProvider;

  public RoomModule_ProvideSearchDaoFactory(Provider<NtDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchDao get() {
    return provideSearchDao(dbProvider.get());
  }

  public static RoomModule_ProvideSearchDaoFactory create(Provider<NtDatabase> dbProvider) {
    return new RoomModule_ProvideSearchDaoFactory(dbProvider);
  }

  /**
   * Static form for callers that already hold the database, so no provider is involved.
   */
  public static SearchDao provideSearchDao(NtDatabase db) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideSearchDao(db));
  }
}
