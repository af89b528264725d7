/*
 * Builds AddMealTemplateToMealViewModel instances for Dagger in two steps. get() first constructs
 * the view model from a basket repository and an SDK configuration taken from their providers. It
 * then sets the three members inherited from the base view model (event tracker, error tracker,
 * error log repository) through BaseViewModel_MembersInjector. Every get() call asks each provider
 * again, so whether two view models share a dependency depends on how that provider scopes it.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMealTemplateToMealViewModel_Factory implements Factory<AddMealTemplateToMealViewModel> {
  /**
   * Providers are stored instead of resolved objects, so nothing is looked up until get() runs.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public AddMealTemplateToMealViewModel_Factory(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public AddMealTemplateToMealViewModel get() {
    // Constructor arguments come first because the base-class members can only be assigned once
    // the object exists, so the three inject calls must stay after newInstance.
    AddMealTemplateToMealViewModel instance = newInstance(basketRepositoryProvider.get(), sdkConfigProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    // The returned instance has all five dependencies set; code that calls newInstance directly
    // gets only the two constructor arguments and must inject the base members itself.
    return instance;
  }

  /**
   * Only wraps the five providers in a new factory; no dependency is resolved here.
   */
  public static AddMealTemplateToMealViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new AddMealTemplateToMealViewModel_Factory(basketRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Performs only the constructor step, leaving event tracker, error tracker and error log
   * repository unset.
   */
  public static AddMealTemplateToMealViewModel newInstance(BasketRepository basketRepository,
      SdkConfiguration sdkConfig) {
    return new AddMealTemplateToMealViewModel(basketRepository, sdkConfig);
  }
}
