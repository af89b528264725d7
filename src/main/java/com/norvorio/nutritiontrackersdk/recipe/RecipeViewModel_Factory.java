/*
 * Builds a RecipeViewModel for Dagger in two stages: it passes three dependencies to the
 * constructor, then fills five more fields through the static injector helpers of the base and
 * template view model classes. The eight providers are stored as given and queried only when get()
 * runs. Every get() call therefore asks each provider again and returns a newly constructed view
 * model. The static create and newInstance methods let callers build the factory, or the bare view
 * model, without going through get().
 */
package com.norvorio.nutritiontrackersdk.recipe;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.AssetRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps all eight providers. Five of them feed member injection after construction, which is the
 * same set that RecipeViewModel_MembersInjector handles.
 */
public final class RecipeViewModel_Factory implements Factory<RecipeViewModel> {
  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get() runs.
   */
  public RecipeViewModel_Factory(Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public RecipeViewModel get() {
    // The object must exist before the injector helpers can write into it, so construction has to
    // come first. Swapping these steps would leave the helpers nothing to inject into.
    RecipeViewModel instance = newInstance(recipeRepositoryProvider.get(), assetRepositoryProvider.get(), sdkConfigurationProvider.get());
    // These three base view model injections and the two template injections below repeat the
    // calls in RecipeViewModel_MembersInjector.injectMembers. If either base class gains a
    // dependency, both places must change together.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectFoodRepository(instance, foodRepositoryProvider.get());
    TemplateViewModel_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    // The returned object has all eight dependencies set: three through its constructor and five
    // through the injector helpers.
    return instance;
  }

  /**
   * Static equivalent of the constructor. It wraps the providers and does not resolve them.
   */
  public static RecipeViewModel_Factory create(
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new RecipeViewModel_Factory(recipeRepositoryProvider, assetRepositoryProvider, sdkConfigurationProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider, foodRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Calls only the constructor and performs no member injection. The tracker, error log, food and
   * search members must be injected separately, for example by RecipeViewModel_MembersInjector.
   */
  public static RecipeViewModel newInstance(RecipeRepository recipeRepository,
      AssetRepository assetRepository, SdkConfiguration sdkConfiguration) {
    return new RecipeViewModel(recipeRepository, assetRepository, sdkConfiguration);
  }
}
