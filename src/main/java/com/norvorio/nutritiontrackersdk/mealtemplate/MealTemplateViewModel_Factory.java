/*
 * Builds MealTemplateViewModel instances. get() constructs the object from the template repository
 * alone through newInstance, then fills five fields through setters: three at the base view-model
 * level and two at the template view-model level. create and the constructor only store the six
 * providers, which are resolved inside get(). Each call produces a new instance.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.data.repository.MealTemplateRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealTemplateViewModel_Factory implements Factory<MealTemplateViewModel> {
  /**
   * Only this provider is a constructor argument. The other five are used for member injection
   * after the object is built.
   */
  private final Provider<MealTemplateRepository> repoProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public MealTemplateViewModel_Factory(Provider<MealTemplateRepository> repoProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public MealTemplateViewModel get() {
    // Unlike the meal log factory, this one does not pass the food and search repositories to the
    // constructor. They are unset while the constructor runs and become available only after the
    // setter calls below.
    MealTemplateViewModel instance = newInstance(repoProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    // Template-level fields are injected after the base-level ones, which matches the order in
    // MealTemplateViewModel_MembersInjector.
    TemplateViewModel_MembersInjector.injectFoodRepository(instance, foodRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  public static MealTemplateViewModel_Factory create(
      Provider<MealTemplateRepository> repoProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new MealTemplateViewModel_Factory(repoProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider, foodRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Builds the object without any of the five injected fields. Callers that use it directly must
   * inject those fields themselves, as MealTemplateViewModel_MembersInjector does.
   */
  public static MealTemplateViewModel newInstance(MealTemplateRepository repo) {
    return new MealTemplateViewModel(repo);
  }
}
