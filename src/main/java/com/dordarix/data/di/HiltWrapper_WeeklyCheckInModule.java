/*
 * Empty Dagger module that only includes WeeklyCheckInModule and adds no bindings itself.
 */
package com.dordarix.data.di;

@dagger.Module(
    includes = {
        WeeklyCheckInModule.class
    }
)
public final class HiltWrapper_WeeklyCheckInModule {
}
