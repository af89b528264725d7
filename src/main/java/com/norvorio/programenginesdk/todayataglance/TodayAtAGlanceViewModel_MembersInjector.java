/*
 * Injects the three BaseViewModel fields into a TodayAtAGlanceViewModel that already exists. Each
 * assignment is delegated to the static setters of BaseViewModel_MembersInjector. Only the
 * providers are stored; values are fetched each time injectMembers runs. The steps match what
 * TodayAtAGlanceViewModel_Factory.get performs after construction, so both classes must change
 * together whenever BaseViewModel gains or loses an injected field.
 */
package com.norvorio.programenginesdk.todayataglance;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayAtAGlanceViewModel_MembersInjector implements MembersInjector<TodayAtAGlanceViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TodayAtAGlanceViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers never depend on this concrete class.
   */
  public static MembersInjector<TodayAtAGlanceViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    return new TodayAtAGlanceViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(TodayAtAGlanceViewModel instance) {
    // Each call reads every provider again, in the order error log repository, error tracker,
    // event tracker.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
