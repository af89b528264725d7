/*
 * Dagger factory for WorkoutDetailViewModel: get() takes one value from each of seven providers,
 * passes four to the constructor through newInstance and hands the other three to
 * BaseViewModel_MembersInjector. create() only stores the providers, so nothing is resolved until
 * get() runs, and each get() resolves every provider again. Whether two view models share a
 * dependency therefore depends on that provider's scope, not on this class.
 */
package com.norvorio.programenginesdk.workoutdetail;

import com.norvorio.programenginesdk.config.SdkConfiguration;
import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.data.repository.PlanRepository;
import com.norvorio.programenginesdk.data.repository.SummaryPublicRepository;
import com.norvorio.programenginesdk.data.repository.TaskRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new WorkoutDetailViewModel on each get() and then sets the BaseViewModel fields.
 */
public final class WorkoutDetailViewModel_Factory implements Factory<WorkoutDetailViewModel> {
  /**
   * Held as providers rather than instances, so each dependency is looked up only when get() runs.
   */
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<PlanRepository> planRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<SummaryPublicRepository> summaryRepositoryProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public WorkoutDetailViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<SummaryPublicRepository> summaryRepositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.planRepositoryProvider = planRepositoryProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.summaryRepositoryProvider = summaryRepositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public WorkoutDetailViewModel get() {
    // Constructor injection comes first and member injection follows, so code running inside the
    // WorkoutDetailViewModel constructor would see the error log repository and both trackers
    // before they are set.
    WorkoutDetailViewModel instance = newInstance(taskRepositoryProvider.get(), planRepositoryProvider.get(), sdkConfigurationProvider.get(), summaryRepositoryProvider.get());
    // Each provider's get() is called here, once per view model, so the value passed in is fresh
    // or shared exactly as that provider decides.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; it resolves no dependency and builds no
   * view model.
   */
  public static WorkoutDetailViewModel_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<PlanRepository> planRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<SummaryPublicRepository> summaryRepositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new WorkoutDetailViewModel_Factory(taskRepositoryProvider, planRepositoryProvider, sdkConfigurationProvider, summaryRepositoryProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Builds the view model from ready instances without touching providers or member injection, so
   * a caller using it directly gets a view model whose BaseViewModel fields are not yet set and
   * must set them itself.
   */
  public static WorkoutDetailViewModel newInstance(TaskRepository taskRepository,
      PlanRepository planRepository, SdkConfiguration sdkConfiguration,
      SummaryPublicRepository summaryRepository) {
    return new WorkoutDetailViewModel(taskRepository, planRepository, sdkConfiguration, summaryRepository);
  }
}
