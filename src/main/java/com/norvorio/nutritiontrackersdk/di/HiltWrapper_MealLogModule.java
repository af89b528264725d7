package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls MealLogModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        MealLogModule.class
    }
)
public final class HiltWrapper_MealLogModule {
}
