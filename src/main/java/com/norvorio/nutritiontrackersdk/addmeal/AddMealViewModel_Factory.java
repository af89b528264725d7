/*
 * Builds AddMealViewModel objects for dependency injection in two stages. get() first pulls a
 * basket repository, a recipe repository and the SDK configuration from their providers and passes
 * them to the constructor through newInstance. It then pulls an event tracker, an error tracker
 * and an error log repository and hands each one to BaseViewModel_MembersInjector to set on the
 * new object. The six providers are fixed when the factory is constructed and are read again on
 * every get() call. create is a static shortcut to the constructor, and newInstance is the only
 * place here that calls the view model's constructor.
 */
package com.norvorio.nutritiontrackersdk.addmeal;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMealViewModel_Factory implements Factory<AddMealViewModel> {
  /**
   * The first three providers supply constructor arguments; the last three feed member injection
   * after the object exists.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RecipeRepository> recipeRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public AddMealViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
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
  public AddMealViewModel get() {
    // Every call builds a new view model, because newInstance always uses new. Whether the
    // dependencies themselves are shared or fresh is decided by how their providers are bound, not
    // here.
    AddMealViewModel instance = newInstance(basketRepositoryProvider.get(), recipeRepositoryProvider.get(), sdkConfigProvider.get());
    // These injections run only after the constructor has returned, so code in the view model's
    // constructor cannot rely on this factory having set the tracker and log fields yet.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  public static AddMealViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecipeRepository> recipeRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new AddMealViewModel_Factory(basketRepositoryProvider, recipeRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  public static AddMealViewModel newInstance(BasketRepository basketRepository,
      RecipeRepository recipeRepository, SdkConfiguration sdkConfig) {
    return new AddMealViewModel(basketRepository, recipeRepository, sdkConfig);
  }
}
