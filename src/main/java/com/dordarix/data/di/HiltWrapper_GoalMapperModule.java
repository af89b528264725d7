/*
 * Empty Dagger module that only includes GoalMapperModule and adds no bindings itself.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        GoalMapperModule.class
    }
)
public final class HiltWrapper_GoalMapperModule {
}
