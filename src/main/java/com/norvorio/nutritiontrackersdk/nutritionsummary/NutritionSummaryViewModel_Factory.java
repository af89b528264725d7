/*
 * Creates NutritionSummaryViewModel objects for Dagger. get() passes a basket repository and an
 * SDK configuration to the constructor via newInstance. It then fills the three base-view-model
 * members (event tracker, error tracker, error log repository) through
 * BaseViewModel_MembersInjector. Each get() call re-reads every provider, so whether instances
 * share a dependency depends on that provider's scope.
 */
package com.norvorio.nutritiontrackersdk.nutritionsummary;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionSummaryViewModel_Factory implements Factory<NutritionSummaryViewModel> {
  /**
   * Holding providers defers every lookup until get() is called.
   */
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public NutritionSummaryViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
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
  public NutritionSummaryViewModel get() {
    // Construction must precede the three inject calls, since those assign fields on the
    // already-built instance.
    NutritionSummaryViewModel instance = newInstance(basketRepositoryProvider.get(), sdkConfigProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    // At this point all five dependencies are set; newInstance alone would leave the three base
    // members unassigned.
    return instance;
  }

  /**
   * Static entry point that just stores the five providers in a new factory.
   */
  public static NutritionSummaryViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new NutritionSummaryViewModel_Factory(basketRepositoryProvider, sdkConfigProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Runs only the constructor; callers using it directly must inject the base members separately.
   */
  public static NutritionSummaryViewModel newInstance(BasketRepository basketRepository,
      SdkConfiguration sdkConfig) {
    return new NutritionSummaryViewModel(basketRepository, sdkConfig);
  }
}
