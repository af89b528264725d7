/*
 * Field injection for the three dependencies shared by every BaseViewModel: the event tracker, the
 * error tracker and the error log repository. injectMembers reads each provider and assigns the
 * field through the static helpers. The factories and injectors of subclasses call those helpers
 * directly.
 */
package com.norvorio.nutritiontrackersdk.viewmodel;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public BaseViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new BaseViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Every call pulls all three providers, even if a field is already set, and overwrites it.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; a null argument is
   * stored as it is.
   */
  public static void injectEventTracker(BaseViewModel instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * Used by subclass injectors and factories as well as injectMembers, so a change in name or
   * signature breaks them all.
   */
  public static void injectErrorTracker(BaseViewModel instance, ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  /**
   * As with the other helpers, this performs a plain assignment with no null check.
   */
  public static void injectErrorLogRepository(BaseViewModel instance,
      ErrorLogRepository errorLogRepository) {
    instance.errorLogRepository = errorLogRepository;
  }
}
