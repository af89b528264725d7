package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls BasketModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        BasketModule.class
    }
)
public final class HiltWrapper_BasketModule {
}
