/*
 * Supplies MacroGoalSetMapper instances built with no arguments, one new object for each get;
 * create returns a single factory object whose creation waits until the nested holder class is
 * first touched.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class MacroGoalSetMapper_Factory implements Factory<MacroGoalSetMapper> {
  @Override
  public MacroGoalSetMapper get() {
    return newInstance();
  }

  public static MacroGoalSetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MacroGoalSetMapper newInstance() {
    return new MacroGoalSetMapper();
  }

  private static final class InstanceHolder {
    private static final MacroGoalSetMapper_Factory INSTANCE = new MacroGoalSetMapper_Factory();
  }
}
