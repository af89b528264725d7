/*
 * Empty Dagger module that only includes WorkoutMapperModule and adds no bindings itself.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        WorkoutMapperModule.class
    }
)
public final class HiltWrapper_WorkoutMapperModule {
}
