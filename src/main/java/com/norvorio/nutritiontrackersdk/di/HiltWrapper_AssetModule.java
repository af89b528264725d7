package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls AssetModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        AssetModule.class
    }
)
public final class HiltWrapper_AssetModule {
}
