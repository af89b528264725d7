/*
 * Sets the three fields that BaseViewModel declares for error logging, error tracking and event
 * tracking on an instance that has already been constructed. injectMembers reads each provider and
 * passes the value to a static setter. Subclass factories and injectors, such as those for
 * TodayAtAGlanceViewModel, call these same setters directly, so the setters are the shared route
 * by which these fields get set. The setters write the fields directly, so the fields must be
 * reachable from this package.
 */
package com.norvorio.programenginesdk.viewmodel;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public BaseViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    return new BaseViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectErrorLogRepository(BaseViewModel instance,
      ErrorLogRepository errorLogRepository) {
    // There is no null check, and the value passed in overwrites any value assigned earlier.
    instance.errorLogRepository = errorLogRepository;
  }

  public static void injectErrorTracker(BaseViewModel instance, ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  public static void injectEventTracker(BaseViewModel instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
