/*
 * Dagger module with no bindings of its own; it only includes ErrorLogModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = ErrorLogModule.class
)
public final class HiltWrapper_ErrorLogModule {
}
