/*
 * Sets the event tracker, the error tracker and the error log repository on a CustomFoodViewModel
 * that has already been constructed. create wraps the constructor and returns the result typed as
 * the MembersInjector interface. injectMembers reads one value from each provider and passes it to
 * BaseViewModel_MembersInjector, in the same order that CustomFoodViewModel_Factory.get() follows
 * after construction.
 */
package com.norvorio.nutritiontrackersdk.customfood;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFoodViewModel_MembersInjector implements MembersInjector<CustomFoodViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public CustomFoodViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  public static MembersInjector<CustomFoodViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new CustomFoodViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomFoodViewModel instance) {
    // Every call reads each provider again, so injecting one instance twice requests new values
    // from all three providers.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }
}
