/*
 * Sets the three base view model members on a FoodFinderViewModel that already exists.
 * injectMembers performs the same three injections, in the same order, that
 * FoodFinderViewModel_Factory.get() performs after construction. Each call asks every provider
 * again and passes the results to BaseViewModel_MembersInjector.
 */
package com.norvorio.nutritiontrackersdk.foodfinder;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodFinderViewModel_MembersInjector implements MembersInjector<FoodFinderViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public FoodFinderViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<FoodFinderViewModel> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new FoodFinderViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  @Override
  public void injectMembers(FoodFinderViewModel instance) {
    // If a provider throws, the injections before it have already run and the ones after it do
    // not.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }
}
