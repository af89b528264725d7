/*
 * Builds an AddRecipeToMealViewModel by passing the basket repository, recipe repository and SDK
 * configuration to its constructor. It then sets the event tracker, error tracker and error log
 * repository through the base view model's injector. Unlike the recipe factory, it does no
 * template-level injection, so only three members are set after construction. Providers are
 * resolved on every get() call, and each call returns a new view model.
 */
package com.norvorio.nutritiontrackersdk.recipemeal;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRecipeToMealViewModel_Factory implements Factory<AddRecipeToMealViewModel> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public AddRecipeToMealViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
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
  public AddRecipeToMealViewModel get() {
    // The provider values must follow the constructor's parameter order: basket, recipe, then
    // configuration. Swapping the two repository arguments would not compile, because their types
    // differ.
    AddRecipeToMealViewModel instance = newInstance(basketRepositoryProvider.get(), recipeRepositoryProvider.get(), sdkConfigProvider.get());
    // Injection must happen after construction, because the helpers write into the object created
    // above.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  public static AddRecipeToMealViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new AddRecipeToMealViewModel_Factory(basketRepositoryProvider, recipeRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Calls only the constructor. A view model built this way lacks the three base dependencies
   * until AddRecipeToMealViewModel_MembersInjector or equivalent calls set them.
   */
  public static AddRecipeToMealViewModel newInstance(BasketRepository basketRepository,
      RecipeRepository recipeRepository, SdkConfiguration sdkConfig) {
    return new AddRecipeToMealViewModel(basketRepository, recipeRepository, sdkConfig);
  }
}
