/*
 * Builds CheckInHistoryViewModel objects from a weekly check-in repository, a user manager, a
 * Segment tracker and a SavedStateHandle. The constructor only stores the four providers. Each
 * get() resolves them in order and passes the results to newInstance, which calls the ViewModel
 * constructor with the same argument order. create is a static alternative to the public
 * constructor.
 */
package com.dordarix.ui.weeklycheckin;

import androidx.lifecycle.SavedStateHandle;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.WeeklyCheckInRepository;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckInHistoryViewModel_Factory implements Factory<CheckInHistoryViewModel> {
  private final Provider<WeeklyCheckInRepository> repoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  // Kept as a provider so the handle is resolved per ViewModel request inside get(), not once for
  // the lifetime of this factory.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CheckInHistoryViewModel_Factory(Provider<WeeklyCheckInRepository> repoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.userManagerProvider = userManagerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CheckInHistoryViewModel get() {
    // Resolution happens on every call, so repeated calls produce separate ViewModels. Any
    // provider that throws aborts construction before the constructor runs.
    return newInstance(repoProvider.get(), userManagerProvider.get(), segmentTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static CheckInHistoryViewModel_Factory create(
      Provider<WeeklyCheckInRepository> repoProvider, Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CheckInHistoryViewModel_Factory(repoProvider, userManagerProvider, segmentTrackerProvider, savedStateHandleProvider);
  }

  // Lets a caller build the ViewModel from concrete values, skipping provider resolution entirely;
  // no validation happens here.
  public static CheckInHistoryViewModel newInstance(WeeklyCheckInRepository repo,
      UserManager userManager, SegmentTracker segmentTracker,
      SavedStateHandle savedStateHandle) {
    return new CheckInHistoryViewModel(repo, userManager, segmentTracker, savedStateHandle);
  }
}
