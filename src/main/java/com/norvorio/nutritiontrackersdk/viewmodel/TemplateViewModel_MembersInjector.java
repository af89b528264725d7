/*
 * Field injection for TemplateViewModel: it sets the three fields inherited from BaseViewModel and
 * then its own foodRepository and searchRepository. injectMembers is the normal path. The two
 * public static helpers let other code assign one field at a time. Nothing here constructs the
 * view model, so it works only on an instance that already exists.
 */
package com.norvorio.nutritiontrackersdk.viewmodel;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateViewModel_MembersInjector implements MembersInjector<TemplateViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  /**
   * These two providers serve fields declared on TemplateViewModel itself rather than on the base
   * class.
   */
  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public TemplateViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  /**
   * Stores all five providers; none is resolved until injectMembers runs.
   */
  public static MembersInjector<TemplateViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new TemplateViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider, foodRepositoryProvider, searchRepositoryProvider);
  }

  @Override
  public void injectMembers(TemplateViewModel instance) {
    // Inherited fields are assigned first through the base-class helpers, then the two subclass
    // fields. No field depends on another, so the order is not required for correctness.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    // A fresh provider value is taken on each call, so a second injection replaces both
    // repositories.
    injectFoodRepository(instance, foodRepositoryProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  /**
   * A direct assignment that needs the field to be visible from this package; null is stored as it
   * is.
   */
  public static void injectFoodRepository(TemplateViewModel instance,
      FoodRepository foodRepository) {
    instance.foodRepository = foodRepository;
  }

  /**
   * Same pattern as injectFoodRepository, applied to the search repository field.
   */
  public static void injectSearchRepository(TemplateViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}
