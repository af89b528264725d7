/*
 * Dagger module with no bindings of its own; it only includes EditPlanModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = EditPlanModule.class
)
public final class HiltWrapper_EditPlanModule {
}
