/*
 * Dagger factory that returns the view model key string from
 * EditPlanViewModel_HiltModules.KeyModule.provide, with a null check. It has no fields, so a
 * single instance, created lazily in InstanceHolder, is shared by every create call.
 */
package com.norvorio.programenginesdk.editplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditPlanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
