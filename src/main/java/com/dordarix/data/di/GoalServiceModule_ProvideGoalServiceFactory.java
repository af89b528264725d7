/*
 * Dagger factory that maps a DefaultGoalService to the GoalService type through GoalServiceModule.
 * Each get() resolves the concrete service from its provider, hands it to the module method and
 * rejects a null result with NullPointerException.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultGoalService;
import com.dordarix.data.service.GoalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoalServiceModule_ProvideGoalServiceFactory implements Factory<GoalService> {
  private final Provider<DefaultGoalService> serviceProvider;

  public GoalServiceModule_ProvideGoalServiceFactory(Provider<DefaultGoalService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GoalService get() {
    return provideGoalService(serviceProvider.get());
  }

  public static GoalServiceModule_ProvideGoalServiceFactory create(
      Provider<DefaultGoalService> serviceProvider) {
    return new GoalServiceModule_ProvideGoalServiceFactory(serviceProvider);
  }

  /**
   * Static form for callers that already hold the DefaultGoalService and need no provider.
   */
  public static GoalService provideGoalService(DefaultGoalService service) {
    return Preconditions.checkNotNullFromProvides(GoalServiceModule.INSTANCE.provideGoalService(service));
  }
}
