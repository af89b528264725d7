/*
 * Empty Dagger module that only includes ProfileMapperModule and adds no bindings itself.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        ProfileMapperModule.class
    }
)
public final class HiltWrapper_ProfileMapperModule {
}
