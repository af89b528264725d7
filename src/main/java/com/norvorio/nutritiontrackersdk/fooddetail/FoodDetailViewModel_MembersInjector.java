/*
 * Sets the three base-class fields on a FoodDetailViewModel that already exists: event tracker,
 * error tracker and error log repository. Each assignment is delegated to
 * BaseViewModel_MembersInjector. FoodDetailViewModel_Factory.get() performs the same steps inline
 * after construction. Constructor dependencies such as the repositories and SDK configuration are
 * not handled here.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodDetailViewModel_MembersInjector implements MembersInjector<FoodDetailViewModel> {
  /**
   * Asked once per injectMembers call, like the other two providers, so separate injections may
   * receive separate tracker objects.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public FoodDetailViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers; each call
   * wraps the given providers in a new injector.
   */
  public static MembersInjector<FoodDetailViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new FoodDetailViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  @Override
  public void injectMembers(FoodDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }
}
