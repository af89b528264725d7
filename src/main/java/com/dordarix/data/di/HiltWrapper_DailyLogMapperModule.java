/*
 * Empty Dagger module that only pulls in DailyLogMapperModule's bindings through includes.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        DailyLogMapperModule.class
    }
)
public final class HiltWrapper_DailyLogMapperModule {
}
