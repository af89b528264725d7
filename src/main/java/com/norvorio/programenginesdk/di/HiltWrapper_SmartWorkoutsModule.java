/*
 * Dagger module with no bindings of its own; it only includes SmartWorkoutsModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = SmartWorkoutsModule.class
)
public final class HiltWrapper_SmartWorkoutsModule {
}
