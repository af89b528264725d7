/*
 * Fills the three base-class fields of an existing TemplateFoodDetailViewModel: event tracker,
 * error tracker and error log repository. Each assignment goes through
 * BaseViewModel_MembersInjector. These are the same steps
 * TemplateFoodDetailViewModel_Factory.get() performs right after construction, and the food
 * repository passed to the constructor is left untouched.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateFoodDetailViewModel_MembersInjector implements MembersInjector<TemplateFoodDetailViewModel> {
  /**
   * Each of the three providers is read once per injectMembers call and is not cached here.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public TemplateFoodDetailViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Typed as MembersInjector so callers need only injectMembers; every call creates a new injector
   * over the given providers.
   */
  public static MembersInjector<TemplateFoodDetailViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new TemplateFoodDetailViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  @Override
  public void injectMembers(TemplateFoodDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }
}
