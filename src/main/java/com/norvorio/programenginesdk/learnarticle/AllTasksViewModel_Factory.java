/*
 * Builds AllTasksViewModel objects for Dagger. get() passes the all-tasks repository from its
 * provider to the constructor. It then sets the error log repository, error tracker and event
 * tracker on the new object through BaseViewModel_MembersInjector. newInstance skips that second
 * stage, and create only wraps the four providers.
 */
package com.norvorio.programenginesdk.learnarticle;

import com.norvorio.programenginesdk.data.repository.AllTasksRepository;
import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllTasksViewModel_Factory implements Factory<AllTasksViewModel> {
  private final Provider<AllTasksRepository> repositoryProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public AllTasksViewModel_Factory(Provider<AllTasksRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    // The providers are only stored here; each one is called once per get().
    this.repositoryProvider = repositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AllTasksViewModel get() {
    // Construction must precede the member injections, because they write into the returned
    // instance.
    AllTasksViewModel instance = newInstance(repositoryProvider.get());
    // The constructor runs before these three are set, so AllTasksViewModel cannot use them during
    // construction.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static AllTasksViewModel_Factory create(
      Provider<AllTasksRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AllTasksViewModel_Factory(repositoryProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Constructor-only path that leaves the three base members unset;
   * AllTasksViewModel_MembersInjector can fill them afterwards.
   */
  public static AllTasksViewModel newInstance(AllTasksRepository repository) {
    return new AllTasksViewModel(repository);
  }
}
