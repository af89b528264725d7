/*
 * Builds WeeklyCheckInViewModel objects from eight providers: check-in and profile repositories,
 * the user manager, the app Environment, GymPass and Segment trackers, an SDK configuration and a
 * SavedStateHandle. The constructor and create only store the providers. get() resolves all eight
 * on each call and passes them to newInstance, which calls the ViewModel constructor. newInstance
 * can also be called directly with prepared values.
 */
package com.dordarix.ui.weeklycheckin;

import androidx.lifecycle.SavedStateHandle;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.dordarix.config.Environment;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.repository.WeeklyCheckInRepository;
import com.dordarix.data.tracking.GymPassTracker;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeeklyCheckInViewModel_Factory implements Factory<WeeklyCheckInViewModel> {
  private final Provider<WeeklyCheckInRepository> repoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<GymPassTracker> gymPassTrackerProvider;

  // Supplies the SDK configuration from the nutrition-tracker package. It is resolved lazily in
  // get(), like the other providers, so an unavailable binding only surfaces when a ViewModel is
  // requested.
  private final Provider<SdkConfiguration> ntSdkConfigProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WeeklyCheckInViewModel_Factory(Provider<WeeklyCheckInRepository> repoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<Environment> environmentProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<SdkConfiguration> ntSdkConfigProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.environmentProvider = environmentProvider;
    this.gymPassTrackerProvider = gymPassTrackerProvider;
    this.ntSdkConfigProvider = ntSdkConfigProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WeeklyCheckInViewModel get() {
    // Arguments are resolved left to right in the ViewModel's constructor order: repository, user
    // manager, profile repository, environment, GymPass tracker, SDK config, Segment tracker,
    // saved state. Reordering the two repository arguments would still compile only if their types
    // matched; they do not, so a swap fails at build time. Each call creates a fresh ViewModel.
    return newInstance(repoProvider.get(), userManagerProvider.get(), profileRepoProvider.get(), environmentProvider.get(), gymPassTrackerProvider.get(), ntSdkConfigProvider.get(), segmentTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static WeeklyCheckInViewModel_Factory create(
      Provider<WeeklyCheckInRepository> repoProvider, Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<Environment> environmentProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<SdkConfiguration> ntSdkConfigProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WeeklyCheckInViewModel_Factory(repoProvider, userManagerProvider, profileRepoProvider, environmentProvider, gymPassTrackerProvider, ntSdkConfigProvider, segmentTrackerProvider, savedStateHandleProvider);
  }

  // Forwards its eight arguments unchanged and in the same positions to the WeeklyCheckInViewModel
  // constructor, with no null or range checks.
  public static WeeklyCheckInViewModel newInstance(WeeklyCheckInRepository repo,
      UserManager userManager, ProfileRepository profileRepo, Environment environment,
      GymPassTracker gymPassTracker, SdkConfiguration ntSdkConfig, SegmentTracker segmentTracker,
      SavedStateHandle savedStateHandle) {
    return new WeeklyCheckInViewModel(repo, userManager, profileRepo, environment, gymPassTracker, ntSdkConfig, segmentTracker, savedStateHandle);
  }
}
