/*
 * Assigns the three base-view-model members of an already constructed NutritionSummaryViewModel,
 * delegating each to BaseViewModel_MembersInjector. It repeats the base-member step of the
 * factory's get() with the same three providers, so it can complete an instance created some other
 * way.
 */
package com.norvorio.nutritiontrackersdk.nutritionsummary;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionSummaryViewModel_MembersInjector implements MembersInjector<NutritionSummaryViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public NutritionSummaryViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Only stores the providers; the injector is returned as the MembersInjector interface type.
   */
  public static MembersInjector<NutritionSummaryViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new NutritionSummaryViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Every call fetches fresh values from all three providers. The constructor dependencies are not
   * set here and must already be present on the instance.
   */
  @Override
  public void injectMembers(NutritionSummaryViewModel instance) {
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }
}
