/*
 * Builds CustomMacrosViewModel instances for Dagger from providers for the daily log repository,
 * the user manager, the segment tracker and a SavedStateHandle. create stores the four providers.
 * get resolves each one on every call and forwards the results to newInstance, which invokes the
 * constructor in that fixed order. The SavedStateHandle arrives through a provider like the
 * others, so the factory keeps no per-call state of its own.
 */
package com.dordarix.ui.custommacros;

import androidx.lifecycle.SavedStateHandle;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.DailyLogRepository;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomMacrosViewModel_Factory implements Factory<CustomMacrosViewModel> {
  private final Provider<DailyLogRepository> repoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CustomMacrosViewModel_Factory(Provider<DailyLogRepository> repoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.userManagerProvider = userManagerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomMacrosViewModel get() {
    // Providers are resolved left to right, so if one throws, the later ones are not asked and no
    // view model is built.
    return newInstance(repoProvider.get(), userManagerProvider.get(), segmentTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static CustomMacrosViewModel_Factory create(Provider<DailyLogRepository> repoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomMacrosViewModel_Factory(repoProvider, userManagerProvider, segmentTrackerProvider, savedStateHandleProvider);
  }

  public static CustomMacrosViewModel newInstance(DailyLogRepository repo, UserManager userManager,
      SegmentTracker segmentTracker, SavedStateHandle savedStateHandle) {
    // This is the only constructor call in the file; adding a parameter to the view model means
    // updating this line, the fields, the constructor, create and get together.
    return new CustomMacrosViewModel(repo, userManager, segmentTracker, savedStateHandle);
  }
}
