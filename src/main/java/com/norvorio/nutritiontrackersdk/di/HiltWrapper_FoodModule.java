package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls FoodModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        FoodModule.class
    }
)
public final class HiltWrapper_FoodModule {
}
