/*
 * Dagger factory for SdkDatabase: get takes a Context from the injected provider, hands it to
 * RoomModule.INSTANCE.provideRoom and rejects a null result.
 */
package com.norvorio.programenginesdk.di;

import android.content.Context;

import com.norvorio.programenginesdk.data.model.local.SdkDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideRoomFactory implements Factory<SdkDatabase> {
  /**
   * Read only when get runs, so building the factory needs no Context yet.
   */
  private final Provider<Context> contextProvider;

  public RoomModule_ProvideRoomFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkDatabase get() {
    return provideRoom(contextProvider.get());
  }

  public static RoomModule_ProvideRoomFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ProvideRoomFactory(contextProvider);
  }

  /**
   * Each call goes to the module again; whether one database is shared depends on the module or on
   * how this binding is scoped.
   */
  public static SdkDatabase provideRoom(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideRoom(context));
  }
}
