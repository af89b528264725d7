/*
 * Builds a FoodDetailViewModel in two stages. First the basket repository, the food repository and
 * the SDK configuration go to its constructor. Then the event tracker, the error tracker and the
 * error log repository are set on the new object through BaseViewModel_MembersInjector. Every
 * dependency is held as a Provider and asked for again on each get(), so each call returns a new
 * view model, and whether its dependencies are shared depends only on the providers passed in.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodDetailViewModel_Factory implements Factory<FoodDetailViewModel> {
  /**
   * Supplies the first constructor argument; the three constructor providers are read in the same
   * order as the constructor's parameters.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public FoodDetailViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public FoodDetailViewModel get() {
    // The view model is constructed before any field is injected, so its tracker and error log
    // fields are still unset until the three inject calls below return.
    FoodDetailViewModel instance = newInstance(basketRepositoryProvider.get(), foodRepositoryProvider.get(), sdkConfigProvider.get());
    // These inject calls run in the same order as in
    // FoodDetailViewModel_MembersInjector.injectMembers, so both construction paths leave the
    // object in the same state.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor that neither checks nor caches the providers, so each
   * call returns a separate factory object.
   */
  public static FoodDetailViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new FoodDetailViewModel_Factory(basketRepositoryProvider, foodRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Constructs the view model without field injection; a caller that uses this alone must still
   * set the three base fields, for example through FoodDetailViewModel_MembersInjector.
   */
  public static FoodDetailViewModel newInstance(BasketRepository basketRepository,
      FoodRepository foodRepository, SdkConfiguration sdkConfig) {
    return new FoodDetailViewModel(basketRepository, foodRepository, sdkConfig);
  }
}
