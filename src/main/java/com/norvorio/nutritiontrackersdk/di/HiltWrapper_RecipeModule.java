package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls RecipeModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        RecipeModule.class
    }
)
public final class HiltWrapper_RecipeModule {
}
