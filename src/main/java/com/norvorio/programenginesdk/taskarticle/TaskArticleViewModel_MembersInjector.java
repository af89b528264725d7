/*
 * Injects the three base view model members into an already constructed TaskArticleViewModel, such
 * as one returned by TaskArticleViewModel_Factory.newInstance. It keeps one provider per member
 * and asks each provider for a value on every injectMembers call. The task repository is not set
 * here because it comes in through the constructor.
 */
package com.norvorio.programenginesdk.taskarticle;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskArticleViewModel_MembersInjector implements MembersInjector<TaskArticleViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public TaskArticleViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<TaskArticleViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    // Returns a new injector on each call, exposed only through the MembersInjector interface.
    return new TaskArticleViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(TaskArticleViewModel instance) {
    // Follows the same order as TaskArticleViewModel_Factory.get: error log repository, then error
    // tracker, then event tracker. A repeated call fetches fresh values from every provider and
    // passes them in again.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
