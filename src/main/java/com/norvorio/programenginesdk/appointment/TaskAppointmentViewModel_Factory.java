/*
 * Builds TaskAppointmentViewModel objects for Dagger in two stages: the constructor gets the
 * TaskRepository, then the three base view model dependencies are set on the new object through
 * BaseViewModel_MembersInjector before it is returned. Every get call asks each provider again, so
 * whether objects are shared depends on how those providers are scoped.
 */
package com.norvorio.programenginesdk.appointment;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.data.repository.TaskRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskAppointmentViewModel_Factory implements Factory<TaskAppointmentViewModel> {
  /**
   * The only constructor argument; the other three providers are used for injection after
   * construction.
   */
  private final Provider<TaskRepository> repositoryProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TaskAppointmentViewModel_Factory(Provider<TaskRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TaskAppointmentViewModel get() {
    // Construction has to come first because the member injection calls need an existing object.
    // The repository is resolved before the three base dependencies.
    TaskAppointmentViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static TaskAppointmentViewModel_Factory create(Provider<TaskRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new TaskAppointmentViewModel_Factory(repositoryProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Calls the constructor only. The error log repository, error tracker and event tracker are not
   * set here; get sets them afterwards.
   */
  public static TaskAppointmentViewModel newInstance(TaskRepository repository) {
    return new TaskAppointmentViewModel(repository);
  }
}
