/*
 * Fills the three base view model members on an AllTasksViewModel that was constructed elsewhere.
 * injectMembers pulls a value from each provider and passes it to BaseViewModel_MembersInjector.
 * This repeats the member stage of AllTasksViewModel_Factory.get(), so instances built through
 * newInstance can be completed here.
 */
package com.norvorio.programenginesdk.learnarticle;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTasksViewModel_MembersInjector implements MembersInjector<AllTasksViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The providers are stored without being called, so constructing this injector creates no
   * dependencies.
   */
  public AllTasksViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Exposes only the MembersInjector interface, so callers need nothing beyond injectMembers.
   */
  public static MembersInjector<AllTasksViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AllTasksViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(AllTasksViewModel instance) {
    // The order matches the factory. Each call fetches fresh values from the providers, so a
    // repeated call may overwrite members set earlier.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
