/*
 * Injects the three base view model members into an already constructed RateTaskViewModel, such as
 * one made through RateTaskViewModel_Factory.newInstance. It keeps one provider per member and
 * fetches a value from each one on every injectMembers call. The task repository is not handled
 * here because it enters through the constructor.
 */
package com.norvorio.programenginesdk.ratetask;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateTaskViewModel_MembersInjector implements MembersInjector<RateTaskViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public RateTaskViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<RateTaskViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    // Returns a new injector each time, typed as the MembersInjector interface.
    return new RateTaskViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(RateTaskViewModel instance) {
    // Uses the same order as RateTaskViewModel_Factory.get: error log repository, then error
    // tracker, then event tracker. Calling it again on the same instance fetches fresh values from
    // all three providers and passes them in again.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
