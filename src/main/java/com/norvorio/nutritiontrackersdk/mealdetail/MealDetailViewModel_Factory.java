/*
 * Builds a MealDetailViewModel for the injection graph. get() passes three providers' values to
 * the constructor through newInstance. It then injects the event tracker, error tracker and error
 * log repository through BaseViewModel_MembersInjector. create wraps the constructor, and
 * newInstance builds the object without base member injection.
 */
package com.norvorio.nutritiontrackersdk.mealdetail;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealDetailViewModel_Factory implements Factory<MealDetailViewModel> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public MealDetailViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public MealDetailViewModel get() {
    // Arguments are evaluated left to right, so the basket, recipe and config providers are called
    // in that order before the constructor runs.
    MealDetailViewModel instance = newInstance(basketRepositoryProvider.get(), recipeRepositoryProvider.get(), sdkConfigProvider.get());
    // These injections follow construction, so the constructor cannot receive these three values
    // from this factory.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  public static MealDetailViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new MealDetailViewModel_Factory(basketRepositoryProvider, recipeRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Gives an object whose base members are not set; a direct caller has to inject them, for
   * example with MealDetailViewModel_MembersInjector.
   */
  public static MealDetailViewModel newInstance(BasketRepository basketRepository,
      RecipeRepository recipeRepository, SdkConfiguration sdkConfig) {
    return new MealDetailViewModel(basketRepository, recipeRepository, sdkConfig);
  }
}
