/*
 * Builds CustomFoodViewModel objects for dependency injection in two stages. get() first pulls a
 * food repository, an asset repository and the SDK configuration from their providers and passes
 * them to the constructor through newInstance. It then pulls an event tracker, an error tracker
 * and an error log repository and hands each one to BaseViewModel_MembersInjector to set on the
 * new object. All six providers are stored once by the constructor and are read again on every
 * get() call. create is a static shortcut to the constructor, and newInstance is the only place
 * here that calls the view model's constructor.
 */
package com.norvorio.nutritiontrackersdk.customfood;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.data.repository.AssetRepository;
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomFoodViewModel_Factory implements Factory<CustomFoodViewModel> {
  /**
   * The first three providers supply constructor arguments; the last three feed member injection
   * after the object exists.
   */
  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public CustomFoodViewModel_Factory(Provider<FoodRepository> foodRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public CustomFoodViewModel get() {
    // Every call produces a separate view model, because newInstance always uses new. Whether the
    // repositories and configuration are shared is decided by their provider bindings, not here.
    CustomFoodViewModel instance = newInstance(foodRepositoryProvider.get(), assetRepositoryProvider.get(), sdkConfigurationProvider.get());
    // Member injection follows construction, so the view model's constructor cannot count on the
    // tracker and error log fields having been set by this factory.
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  public static CustomFoodViewModel_Factory create(
      Provider<FoodRepository> foodRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<SdkConfiguration> sdkConfigurationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new CustomFoodViewModel_Factory(foodRepositoryProvider, assetRepositoryProvider, sdkConfigurationProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  public static CustomFoodViewModel newInstance(FoodRepository foodRepository,
      AssetRepository assetRepository, SdkConfiguration sdkConfiguration) {
    return new CustomFoodViewModel(foodRepository, assetRepository, sdkConfiguration);
  }
}
