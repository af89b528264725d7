package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls RoomModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        RoomModule.class
    }
)
public final class HiltWrapper_RoomModule {
}
