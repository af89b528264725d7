package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls ConfigModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        ConfigModule.class
    }
)
public final class HiltWrapper_ConfigModule {
}
