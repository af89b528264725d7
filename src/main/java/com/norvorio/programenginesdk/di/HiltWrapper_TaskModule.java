/*
 * Dagger module with no bindings of its own; it only includes TaskModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = TaskModule.class
)
public final class HiltWrapper_TaskModule {
}
