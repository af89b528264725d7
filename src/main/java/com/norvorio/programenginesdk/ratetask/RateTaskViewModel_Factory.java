/*
 * Builds RateTaskViewModel instances for the Dagger graph. The task repository goes into the
 * constructor. The error log repository, error tracker and event tracker are then handed to the
 * shared BaseViewModel injector. Every get call asks each provider again, so each call yields a
 * new view model built from whatever the providers return at that moment.
 */
package com.norvorio.programenginesdk.ratetask;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.data.repository.TaskRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateTaskViewModel_Factory implements Factory<RateTaskViewModel> {
  private final Provider<TaskRepository> repositoryProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public RateTaskViewModel_Factory(Provider<TaskRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public RateTaskViewModel get() {
    // Construction has to come first because the base-class members can only be injected into an
    // existing instance. The three member injections that follow always run in this fixed order.
    RateTaskViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static RateTaskViewModel_Factory create(Provider<TaskRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    // Returns a new factory on each call; it holds no state beyond the four providers.
    return new RateTaskViewModel_Factory(repositoryProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Only runs the constructor, so the error log repository, error tracker and event tracker are
   * left for the caller to inject, for example through RateTaskViewModel_MembersInjector.
   */
  public static RateTaskViewModel newInstance(TaskRepository repository) {
    return new RateTaskViewModel(repository);
  }
}
