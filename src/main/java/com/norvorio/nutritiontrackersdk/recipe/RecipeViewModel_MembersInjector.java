/*
 * Sets the five member-injected dependencies on a RecipeViewModel that has already been
 * constructed: three belong to the base view model and two to the template view model. It stores
 * providers and resolves them on each injectMembers call. Each field write is delegated to the
 * static helpers of those base classes. Constructor dependencies are not handled here, so the
 * instance must already exist.
 */
package com.norvorio.nutritiontrackersdk.recipe;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeViewModel_MembersInjector implements MembersInjector<RecipeViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Only stores the providers. No provider is called until injectMembers runs.
   */
  public RecipeViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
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

  public static MembersInjector<RecipeViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new RecipeViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider, foodRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Each call asks every provider again. Injecting the same instance twice overwrites its members
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(RecipeViewModel instance) {
    // Base view model members are set first, in the same order used by
    // RecipeViewModel_Factory.get().
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    // The food and search repositories go through the template helper rather than the base one,
    // because those members are reached through TemplateViewModel_MembersInjector.
    TemplateViewModel_MembersInjector.injectFoodRepository(instance, foodRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
  }
}
