/*
 * Fills the three BaseViewModel fields of an existing ShareRecipeViewModel from their providers.
 * It covers field injection only and never runs a constructor. It delegates each assignment to the
 * static helpers in BaseViewModel_MembersInjector.
 */
package com.norvorio.nutritiontrackersdk.sharerecipe;

import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareRecipeViewModel_MembersInjector implements MembersInjector<ShareRecipeViewModel> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;

  public ShareRecipeViewModel_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.errorLogRepositoryProvider = errorLogRepositoryProvider;
  }

  /**
   * Typed as MembersInjector so callers depend only on the injectMembers contract.
   */
  public static MembersInjector<ShareRecipeViewModel> create(
      Provider<EventTracker> eventTrackerProvider, Provider<ErrorTracker> errorTrackerProvider,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new ShareRecipeViewModel_MembersInjector(eventTrackerProvider, errorTrackerProvider, errorLogRepositoryProvider);
  }

  /**
   * Pulls a fresh value from each provider on every call, so injecting the same instance twice
   * replaces all three fields. ShareRecipeViewModel has no fields of its own to set here, so the
   * method is limited to the inherited ones.
   */
  @Override
  public void injectMembers(ShareRecipeViewModel instance) {
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseViewModel_MembersInjector.injectErrorLogRepository(instance, errorLogRepositoryProvider.get());
  }
}
