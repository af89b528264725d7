package com.norvorio.nutritiontrackersdk.di;

/**
 * Pulls MealTemplateModule's bindings into any component that installs this wrapper.
 */
@dagger.Module(
    includes = {
        MealTemplateModule.class
    }
)
public final class HiltWrapper_MealTemplateModule {
}
