/*
 * Supplies a new GoalMapper on each get using its no-argument constructor; create always returns
 * the same stateless factory from a lazily loaded holder.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class GoalMapper_Factory implements Factory<GoalMapper> {
  @Override
  public GoalMapper get() {
    return newInstance();
  }

  public static GoalMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoalMapper newInstance() {
    return new GoalMapper();
  }

  private static final class InstanceHolder {
    private static final GoalMapper_Factory INSTANCE = new GoalMapper_Factory();
  }
}
