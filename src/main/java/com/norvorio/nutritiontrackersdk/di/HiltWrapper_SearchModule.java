package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls SearchModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        SearchModule.class
    }
)
public final class HiltWrapper_SearchModule {
}
