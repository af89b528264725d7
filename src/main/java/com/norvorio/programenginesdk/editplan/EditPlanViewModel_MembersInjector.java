/*
 * Sets the error-log repository, error tracker and event tracker on an existing EditPlanViewModel,
 * passing each one to BaseViewModel_MembersInjector. These are the same three steps
 * EditPlanViewModel_Factory.get runs after construction, so both places must change together if
 * the base members change.
 */
package com.norvorio.programenginesdk.editplan;

import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPlanViewModel_MembersInjector implements MembersInjector<EditPlanViewModel> {
  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public EditPlanViewModel_MembersInjector(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<EditPlanViewModel> create(
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    return new EditPlanViewModel_MembersInjector(errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Each provider is queried at call time, so a second call may set different objects when the
   * providers are unscoped. The EditPlanRepository is not set here, because it only enters through
   * the constructor.
   */
  @Override
  public void injectMembers(EditPlanViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
  }
}
