/*
 * Injects five fields into an already constructed MealTemplateViewModel. Three base view-model
 * fields go through BaseViewModel_MembersInjector and two template fields go through
 * TemplateViewModel_MembersInjector. create and the constructor only store the providers, and
 * every injectMembers call resolves each provider again.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MealTemplateViewModel_MembersInjector implements MembersInjector<MealTemplateViewModel> {
  /**
   * Unlike the factory, this class holds no template repository provider, because the repository
   * is a constructor argument and is not injected here.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public MealTemplateViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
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

  public static MembersInjector<MealTemplateViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new MealTemplateViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider, foodRepositoryProvider, searchRepositoryProvider);
  }

  @Override
  public void injectMembers(MealTemplateViewModel instance) {
    // Base fields are set before template fields, the same order used by
    // MealTemplateViewModel_Factory.get(). If a provider throws partway through, the fields set
    // before it stay set on the instance.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    // The food and search repositories never go through the constructor. A MealTemplateViewModel
    // built with newInstance therefore lacks them until these two setters run.
    TemplateViewModel_MembersInjector.injectFoodRepository(instance, foodRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
  }
}
