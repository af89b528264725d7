/*
 * Sets the three base view model members on a FullPlanViewModel that already exists. injectMembers
 * takes one value from each provider and hands it to BaseViewModel_MembersInjector. These are the
 * same steps FullPlanViewModel_Factory.get() runs after construction, so this class is the way to
 * complete an instance built some other way.
 */
package com.norvorio.programenginesdk.fullplan;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullPlanViewModel_MembersInjector implements MembersInjector<FullPlanViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The providers are stored as given, and nothing is fetched until injectMembers runs.
   */
  public FullPlanViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<FullPlanViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new FullPlanViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(FullPlanViewModel instance) {
    // The order matches the factory: error log repository, then error tracker, then event tracker.
    // Every call fetches from the providers again, so calling it twice on one instance may replace
    // values set earlier.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
