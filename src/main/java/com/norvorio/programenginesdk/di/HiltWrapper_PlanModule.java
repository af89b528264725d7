/*
 * Dagger module with no bindings of its own; it only includes PlanModule.
 */
package com.norvorio.programenginesdk.di;

@dagger.Module(
    includes = PlanModule.class
)
public final class HiltWrapper_PlanModule {
}
