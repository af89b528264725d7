/*
 * Builds EditPlanViewModel instances for Dagger in two steps. The constructor receives only the
 * EditPlanRepository. The error-log repository, error tracker and event tracker are then set as
 * members through BaseViewModel_MembersInjector. Each get call asks all four providers for a value
 * and returns a new view model; the factory keeps only the providers.
 */
package com.norvorio.programenginesdk.editplan;

import com.norvorio.programenginesdk.data.repository.EditPlanRepository;
import com.norvorio.programenginesdk.data.repository.ErrorLogRepository;
import com.norvorio.programenginesdk.tracking.ErrorTracker;
import com.norvorio.programenginesdk.tracking.EventTracker;
import com.norvorio.programenginesdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlanViewModel_Factory implements Factory<EditPlanViewModel> {
  private final Provider<EditPlanRepository> repositoryProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public EditPlanViewModel_Factory(Provider<EditPlanRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public EditPlanViewModel get() {
    // Construction has to come first, since member injection needs an existing instance.
    EditPlanViewModel instance = newInstance(repositoryProvider.get());
    // These three calls fill the members handled by BaseViewModel_MembersInjector; an instance
    // returned before them would leave those members unset.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  public static EditPlanViewModel_Factory create(Provider<EditPlanRepository> repositoryProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<EventTracker> eventTrackerProvider) {
    return new EditPlanViewModel_Factory(repositoryProvider, errorLogRepositoryProvider, errorTrackerProvider, eventTrackerProvider);
  }

  /**
   * Does only the constructor step; a caller using it directly must inject the three base members
   * itself, as get does.
   */
  public static EditPlanViewModel newInstance(EditPlanRepository repository) {
    return new EditPlanViewModel(repository);
  }
}
