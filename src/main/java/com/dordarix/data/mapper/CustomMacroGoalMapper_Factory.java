/*
 * Supplies CustomMacroGoalMapper instances with no dependencies: get returns a newly constructed
 * mapper each time, and the factory is a single instance held by a nested class that is
 * initialised on first use.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class CustomMacroGoalMapper_Factory implements Factory<CustomMacroGoalMapper> {
  @Override
  public CustomMacroGoalMapper get() {
    return newInstance();
  }

  public static CustomMacroGoalMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomMacroGoalMapper newInstance() {
    return new CustomMacroGoalMapper();
  }

  private static final class InstanceHolder {
    private static final CustomMacroGoalMapper_Factory INSTANCE = new CustomMacroGoalMapper_Factory();
  }
}
