/*
 * Builds TodayAtAGlanceViewModel instances for dependency injection. get() reads each of the seven
 * providers once per call. It passes four of the values to the constructor through newInstance. It
 * then writes the other three into fields inherited from BaseViewModel, using the static setters
 * of BaseViewModel_MembersInjector. The construction step must come first, because there is no
 * instance to write fields into until newInstance returns. create wraps the providers without
 * reading any of them, so every dependency is resolved only when get() runs.
 */
package com.norvorio.programenginesdk.todayataglance;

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

public final class TodayAtAGlanceViewModel_Factory implements Factory<TodayAtAGlanceViewModel> {
  private final Provider<PlanRepository> repositoryProvider;

  /**
   * The task mapper is typed as NullableInputListMapper rather than plain Mapper, so it is a
   * different binding from the schedule mapper below and cannot be swapped with it.
   */
  private final Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskMapperProvider;

  private final Provider<Mapper<PlanResponse, Schedule>> scheduleMapperProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TodayAtAGlanceViewModel_Factory(Provider<PlanRepository> repositoryProvider,
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskMapperProvider,
      Provider<Mapper<PlanResponse, Schedule>> scheduleMapperProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taskMapperProvider = taskMapperProvider;
    this.scheduleMapperProvider = scheduleMapperProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TodayAtAGlanceViewModel get() {
    // Whether each get() call receives shared or new dependencies depends on how each provider is
    // scoped, since every call asks every provider again.
    TodayAtAGlanceViewModel instance = newInstance(repositoryProvider.get(), taskMapperProvider.get(), scheduleMapperProvider.get(), sdkConfigurationProvider.get());
    // These three fields are assigned only after the constructor has returned, so the constructor
    // runs before this factory sets them. They are also assigned in the same order that
    // TodayAtAGlanceViewModel_MembersInjector uses.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static TodayAtAGlanceViewModel_Factory create(Provider<PlanRepository> repositoryProvider,
      Provider<NullableInputListMapper<TaskBasicResponse, Task>> taskMapperProvider,
      Provider<Mapper<PlanResponse, Schedule>> scheduleMapperProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    // No provider is called here; only the references are stored.
    return new TodayAtAGlanceViewModel_Factory(repositoryProvider, taskMapperProvider, scheduleMapperProvider, sdkConfigurationProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * This builds the object from plain values and leaves the three BaseViewModel fields unset. A
   * caller that uses it directly must inject those fields itself, for example through
   * TodayAtAGlanceViewModel_MembersInjector.
   */
  public static TodayAtAGlanceViewModel newInstance(PlanRepository repository,
      NullableInputListMapper<TaskBasicResponse, Task> taskMapper,
      Mapper<PlanResponse, Schedule> scheduleMapper, SdkConfiguration sdkConfiguration) {
    return new TodayAtAGlanceViewModel(repository, taskMapper, scheduleMapper, sdkConfiguration);
  }
}
