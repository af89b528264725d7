package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls ErrorLogModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        ErrorLogModule.class
    }
)
public final class HiltWrapper_ErrorLogModule {
}
