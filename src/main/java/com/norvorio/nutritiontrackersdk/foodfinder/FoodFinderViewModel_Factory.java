/*
 * Builds a FoodFinderViewModel for the injection graph. The constructor stores nine providers.
 * get() pulls six of them to call the view model's constructor through newInstance, then pulls the
 * other three and hands them to BaseViewModel_MembersInjector for the base view model members.
 * create is a static shortcut for the constructor, and newInstance builds the object with no base
 * member injection. Nothing is cached here, so every get() call asks all nine providers again.
 */
package com.norvorio.nutritiontrackersdk.foodfinder;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.data.repository.MealTemplateRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodFinderViewModel_Factory implements Factory<FoodFinderViewModel> {
  /**
   * The first six providers feed the constructor, in the same order as the parameters of
   * newInstance.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<MealTemplateRepository> mealTemplateRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * These three providers are not constructor arguments; get() uses them only after the view model
   * exists.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public FoodFinderViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<MealTemplateRepository> mealTemplateRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.mealTemplateRepositoryProvider = mealTemplateRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public FoodFinderViewModel get() {
    // Java evaluates arguments left to right, so the six providers are called in the order written
    // before the constructor runs. An exception from any of them means no instance is built.
    FoodFinderViewModel instance = newInstance(searchRepositoryProvider.get(), basketRepositoryProvider.get(), recipeRepositoryProvider.get(), foodRepositoryProvider.get(), mealTemplateRepositoryProvider.get(), sdkConfigProvider.get());
    // Base members are injected only after the constructor returns, so this factory has not
    // supplied them while the constructor runs. The order is event tracker, error tracker, then
    // error log repository.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  public static FoodFinderViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<MealTemplateRepository> mealTemplateRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new FoodFinderViewModel_Factory(searchRepositoryProvider, basketRepositoryProvider, recipeRepositoryProvider, foodRepositoryProvider, mealTemplateRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Builds the view model from already resolved dependencies but skips the three base members,
   * which a direct caller must inject itself, for example with
   * FoodFinderViewModel_MembersInjector.
   */
  public static FoodFinderViewModel newInstance(SearchRepository searchRepository,
      BasketRepository basketRepository, RecipeRepository recipeRepository,
      FoodRepository foodRepository, MealTemplateRepository mealTemplateRepository,
      SdkConfiguration sdkConfig) {
    return new FoodFinderViewModel(searchRepository, basketRepository, recipeRepository, foodRepository, mealTemplateRepository, sdkConfig);
  }
}
