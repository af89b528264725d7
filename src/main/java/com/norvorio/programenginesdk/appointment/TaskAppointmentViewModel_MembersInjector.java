/*
 * Sets the three dependencies that TaskAppointmentViewModel gets as fields from its base class, on
 * an object that already exists. It holds only providers and resolves them on each injectMembers
 * call. Each assignment is passed to BaseViewModel_MembersInjector, making the same calls that the
 * factory's get makes after construction.
 */
package com.norvorio.programenginesdk.appointment;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskAppointmentViewModel_MembersInjector implements MembersInjector<TaskAppointmentViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TaskAppointmentViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<TaskAppointmentViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new TaskAppointmentViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Resolves each provider once per call, in the order error log repository, error tracker, event
   * tracker. Calling this again on the same object resolves the providers again and passes on the
   * new results.
   */
  @Override
  public void injectMembers(TaskAppointmentViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
