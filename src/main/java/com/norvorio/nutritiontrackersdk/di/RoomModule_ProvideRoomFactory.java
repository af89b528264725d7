/*
 * Builds the NtDatabase by asking contextProvider for a Context on each get() and passing it to
 * RoomModule.INSTANCE.provideRoom. A null result makes checkNotNullFromProvides throw.
 */
package com.norvorio.nutritiontrackersdk.di;

import android.content.Context;

import com.norvorio.nutritiontrackersdk.data.room.NtDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomFactory implements Factory<NtDatabase> {
  private final Provider<Context> contextProvider;

  public RoomModule_ProvideRoomFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NtDatabase get() {
    return provideRoom(contextProvider.get());
  }

  /**
   * A new factory is made on each call, because each one holds the Context provider it was given.
   */
  public static RoomModule_ProvideRoomFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ProvideRoomFactory(contextProvider);
  }

  public static NtDatabase provideRoom(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideRoom(context));
  }
}
