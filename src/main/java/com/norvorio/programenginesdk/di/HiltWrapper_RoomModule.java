/*
 * Dagger module with no bindings of its own; it only includes RoomModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = RoomModule.class
)
public final class HiltWrapper_RoomModule {
}
