/*
 * Dagger module with no bindings of its own; it only includes ConfigsModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = ConfigsModule.class
)
public final class HiltWrapper_ConfigsModule {
}
