/*
 * Empty Dagger module that only includes ProgressMapperModule and adds no bindings itself.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        ProgressMapperModule.class
    }
)
public final class HiltWrapper_ProgressMapperModule {
}
