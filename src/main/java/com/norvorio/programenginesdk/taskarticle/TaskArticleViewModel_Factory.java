/*
 * Builds TaskArticleViewModel instances for the Dagger graph. The task repository is passed to the
 * constructor, and the error log repository, error tracker and event tracker are then injected
 * through the shared BaseViewModel injector. Each get call queries every provider again, so no
 * view model instance is reused between calls.
 */
package com.norvorio.programenginesdk.taskarticle;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.data.repository.TaskRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskArticleViewModel_Factory implements Factory<TaskArticleViewModel> {
  private final Provider<TaskRepository> repositoryProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TaskArticleViewModel_Factory(Provider<TaskRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TaskArticleViewModel get() {
    // The instance has to exist before its base-class members can be set. The three member
    // injections after it always run in the same fixed order.
    TaskArticleViewModel instance = newInstance(repositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static TaskArticleViewModel_Factory create(Provider<TaskRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    // Returns a new factory on each call, holding only the four providers it is given.
    return new TaskArticleViewModel_Factory(repositoryProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Only constructs the view model; the three base-class members stay for the caller to inject,
   * for example with TaskArticleViewModel_MembersInjector.
   */
  public static TaskArticleViewModel newInstance(TaskRepository repository) {
    return new TaskArticleViewModel(repository);
  }
}
