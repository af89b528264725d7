/*
 * Binds DefaultWorkoutService as the WorkoutService: get resolves the concrete service from the
 * stored provider, hands it to WorkoutServiceModule.INSTANCE and rejects a null result.
 */
package com.dordarix.data.di;

import com.dordarix.data.service.DefaultWorkoutService;
import com.dordarix.data.service.WorkoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutServiceModule_ProvideWorkoutServiceFactory implements Factory<WorkoutService> {
  private final Provider<DefaultWorkoutService> serviceProvider;

  public WorkoutServiceModule_ProvideWorkoutServiceFactory(
      Provider<DefaultWorkoutService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WorkoutService get() {
    return provideWorkoutService(serviceProvider.get());
  }

  /**
   * A new factory is built per call, unlike the dependency-free factories that share one instance.
   */
  public static WorkoutServiceModule_ProvideWorkoutServiceFactory create(
      Provider<DefaultWorkoutService> serviceProvider) {
    return new WorkoutServiceModule_ProvideWorkoutServiceFactory(serviceProvider);
  }

  /**
   * Static, so code already holding a DefaultWorkoutService can obtain the bound WorkoutService
   * without a factory or provider.
   */
  public static WorkoutService provideWorkoutService(DefaultWorkoutService service) {
    return Preconditions.checkNotNullFromProvides(WorkoutServiceModule.INSTANCE.provideWorkoutService(service));
  }
}
