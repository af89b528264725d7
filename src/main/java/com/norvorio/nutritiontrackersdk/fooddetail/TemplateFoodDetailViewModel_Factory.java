/*
 * Builds a TemplateFoodDetailViewModel. The food repository is its only constructor argument; the
 * event tracker, the error tracker and the error log repository are then set on the object through
 * BaseViewModel_MembersInjector. Unlike FoodDetailViewModel_Factory, no basket repository or SDK
 * configuration is involved. Providers are read on every get(), so each call yields a new view
 * model.
 */
package com.norvorio.nutritiontrackersdk.fooddetail;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateFoodDetailViewModel_Factory implements Factory<TemplateFoodDetailViewModel> {
  private final Provider<FoodRepository> foodRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public TemplateFoodDetailViewModel_Factory(Provider<FoodRepository> foodRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.foodRepositoryProvider = foodRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  @Override
  public TemplateFoodDetailViewModel get() {
    // Construction comes first; the object is not fully set up until all three inject calls after
    // it have run.
    TemplateFoodDetailViewModel instance = newInstance(foodRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it keeps the providers as given and builds a new factory
   * on each call.
   */
  public static TemplateFoodDetailViewModel_Factory create(
      Provider<FoodRepository> foodRepositoryProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new TemplateFoodDetailViewModel_Factory(foodRepositoryProvider, eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Leaves field injection out, so an instance made only here still lacks its tracker and error
   * log fields.
   */
  public static TemplateFoodDetailViewModel newInstance(FoodRepository foodRepository) {
    return new TemplateFoodDetailViewModel(foodRepository);
  }
}
