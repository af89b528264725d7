/*
 * Builds FullPlanViewModel objects for Dagger in two stages. The plan repository, schedule mapper,
 * task mapper and SDK configuration come from their providers and go to the constructor. The error
 * log repository, error tracker and event tracker are then set on the finished object through
 * BaseViewModel_MembersInjector. Each get() call asks all seven providers once and returns a new
 * view model; whether the dependencies inside are shared depends on how those providers are
 * scoped. create wraps the providers in a factory, while newInstance runs only the constructor
 * stage.
 */
package com.norvorio.programenginesdk.fullplan;

import com.norvorio.programenginesdk.config.SdkConfiguration;
import com.norvorio.programenginesdk.data.mapper.Mapper;
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapper;
import com.norvorio.programenginesdk.data.model.local.Schedule;
import com.norvorio.programenginesdk.data.model.local.Task;
import com.norvorio.programenginesdk.data.model.remote.PlanResponse;
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse;
import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.data.repository.PlanRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullPlanViewModel_Factory implements Factory<FullPlanViewModel> {
  /**
   * Holding providers rather than values lets each get() resolve its dependencies at call time
   * instead of when the factory is built.
   */
  private final Provider<PlanRepository> repositoryProvider;

  private final Provider<Mapper<PlanResponse, Schedule>> scheduleMapperProvider;

  private final Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskMapperProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The providers are only stored here and none is called, so building the factory does not create
   * any dependency.
   */
  public FullPlanViewModel_Factory(Provider<PlanRepository> repositoryProvider,
      Provider<Mapper<PlanResponse, Schedule>> scheduleMapperProvider,
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskMapperProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public FullPlanViewModel get() {
    // Constructor dependencies must come first, because the three member injections below need an
    // existing instance to write into.
    FullPlanViewModel instance = newInstance(repositoryProvider.get(), scheduleMapperProvider.get(), taskMapperProvider.get(), sdkConfigurationProvider.get());
    // These values arrive only after the constructor has returned, so code in the
    // FullPlanViewModel constructor cannot see the error log repository or either tracker.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wires the same seven providers into a new factory, in the same order
   * as the constructor parameters.
   */
  public static FullPlanViewModel_Factory create(
      Provider<PlanRepository> repositoryProvider,
      Provider<Mapper<PlanResponse, Schedule>> scheduleMapperProvider,
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskMapperProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new FullPlanViewModel_Factory(repositoryProvider, scheduleMapperProvider, taskMapperProvider, sdkConfigurationProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Runs only the constructor stage. A caller using it directly gets an instance whose three base
   * members are not set, unless it injects them, for example with
   * FullPlanViewModel_MembersInjector.
   */
  public static FullPlanViewModel newInstance(PlanRepository repository,
      Mapper<PlanResponse, Schedule> scheduleMapper,
      NullableInputListMapper<TaskBasicResponse, Task> taskMapper,
      SdkConfiguration sdkConfiguration) {
    return new FullPlanViewModel(repository, scheduleMapper, taskMapper, sdkConfiguration);
  }
}
