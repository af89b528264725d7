/*
 * Empty Dagger module whose includes list brings in the listed mapper module's bindings.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        GiphyMapperModule.class
    }
)
public final class HiltWrapper_GiphyMapperModule {
}
