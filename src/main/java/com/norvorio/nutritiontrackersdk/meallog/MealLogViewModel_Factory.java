/*
 * Builds MealLogViewModel instances for dependency injection. The factory holds one Provider per
 * dependency. get() resolves five of them as constructor arguments through newInstance, then
 * resolves the other three and passes them to the base view-model member-injection setters before
 * returning the object. create and the public constructor only store the providers, so no
 * dependency is resolved until get() runs. Each get() call asks every provider again and builds a
 * new view model with new.
 */
package com.norvorio.nutritiontrackersdk.meallog;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.MealLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealLogViewModel_Factory implements Factory<MealLogViewModel> {
  /**
   * The first five providers feed the constructor. The last three (event tracker, error tracker
   * and error log repository) are used only for member injection after construction.
   */
  private final Provider<MealLogRepository> repositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public MealLogViewModel_Factory(Provider<MealLogRepository> repositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public MealLogViewModel get() {
    // The constructor arguments are resolved in this order before the object exists. The three
    // values injected below are not yet set while the MealLogViewModel constructor runs.
    MealLogViewModel instance = newInstance(repositoryProvider.get(), basketRepositoryProvider.get(), searchRepositoryProvider.get(), recipeRepositoryProvider.get(), sdkConfigProvider.get());
    // Member injection always follows construction, in a fixed order: event tracker, error
    // tracker, then error log repository. If a provider throws here, the partly injected instance
    // is never returned.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  public static MealLogViewModel_Factory create(
      Provider<MealLogRepository> repositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new MealLogViewModel_Factory(repositoryProvider, basketRepositoryProvider, searchRepositoryProvider, recipeRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without
   * providers. It skips the three member injections, so those fields stay unset unless they are
   * injected separately, as MealLogViewModel_MembersInjector does.
   */
  public static MealLogViewModel newInstance(MealLogRepository repository,
      BasketRepository basketRepository, SearchRepository searchRepository,
      RecipeRepository recipeRepository, SdkConfiguration sdkConfig) {
    return new MealLogViewModel(repository, basketRepository, searchRepository, recipeRepository, sdkConfig);
  }
}
