/*
 * Builds ShareRecipeViewModel instances for Dagger in two stages: get() fetches the three
 * constructor dependencies from their providers and constructs the view model through newInstance.
 * It then fills the three fields declared on BaseViewModel through the static helpers of
 * BaseViewModel_MembersInjector. The constructor and create only store providers, so nothing is
 * resolved until get() runs. Each get() asks every provider again, so whether instances are shared
 * depends on how those providers are bound.
 */
package com.norvorio.nutritiontrackersdk.sharerecipe;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.MealLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareRecipeViewModel_Factory implements Factory<ShareRecipeViewModel> {
  /**
   * The first three providers feed the ShareRecipeViewModel constructor.
   */
  private final Provider<MealLogRepository> mealLogRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  /**
   * The last three providers are not constructor arguments; their values are assigned to inherited
   * fields after the object exists.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public ShareRecipeViewModel_Factory(Provider<MealLogRepository> mealLogRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.mealLogRepositoryProvider = mealLogRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public ShareRecipeViewModel get() {
    // The object is constructed before any field is set, so eventTracker, errorTracker and
    // errorLogRepository are still unassigned while the ShareRecipeViewModel constructor runs.
    ShareRecipeViewModel instance = newInstance(mealLogRepositoryProvider.get(), recipeRepositoryProvider.get(), sdkConfigProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    // The three assignments do not depend on one another, so their order does not matter; all of
    // them finish before the instance is returned.
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers without resolving any of them.
   */
  public static ShareRecipeViewModel_Factory create(
      Provider<MealLogRepository> mealLogRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new ShareRecipeViewModel_Factory(mealLogRepositoryProvider, recipeRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Runs the constructor only, so a caller using this directly gets a view model whose three
   * inherited fields are never assigned.
   */
  public static ShareRecipeViewModel newInstance(MealLogRepository mealLogRepository,
      RecipeRepository recipeRepository, SdkConfiguration sdkConfig) {
    return new ShareRecipeViewModel(mealLogRepository, recipeRepository, sdkConfig);
  }
}
