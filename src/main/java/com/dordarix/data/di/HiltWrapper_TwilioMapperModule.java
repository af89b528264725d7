/*
 * Empty Dagger module that only includes the mapper module listed below, with no bindings of its
 * own.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        TwilioMapperModule.class
    }
)
public final class HiltWrapper_TwilioMapperModule {
}
