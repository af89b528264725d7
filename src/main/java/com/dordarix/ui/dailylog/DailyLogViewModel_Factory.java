/*
 * Constructs DailyLogViewModel for Dagger from ten dependencies: the SDK configuration and event
 * tracker, three repositories, the user manager, two app trackers, a Health Connect manager and a
 * SavedStateHandle. The factory only stores Provider references, and nothing is resolved until get
 * runs. get asks every provider for a value and passes them to newInstance in constructor order.
 * newInstance is the one place that calls the constructor, so a change to the view model's
 * parameters means updating the fields, the constructor, create and get together.
 */
package com.dordarix.ui.dailylog;

import androidx.lifecycle.SavedStateHandle;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.tracking.EventTracker;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.healthconnect.HealthConnectManager;
import com.dordarix.data.repository.DailyLogRepository;
import com.dordarix.data.repository.GoalRepository;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.tracking.GymPassTracker;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLogViewModel_Factory implements Factory<DailyLogViewModel> {
  /**
   * SDK configuration provider; like every field here, it is resolved again on each get call
   * rather than cached.
   */
  private final Provider<SdkConfiguration> ntSdkConfigProvider;

  private final Provider<DailyLogRepository> repoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<GoalRepository> goalRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GymPassTracker> gymPassTrackerProvider;

  /**
   * The SDK's event tracker is kept apart from segmentTrackerProvider and gymPassTrackerProvider;
   * all three have distinct types, so swapping them in newInstance would not compile.
   */
  private final Provider<EventTracker> ntEventTrackerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  private final Provider<HealthConnectManager> healthConnectManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only assigns the providers and never calls them, so building the factory resolves no
   * dependency; the parameter order matches create and newInstance.
   */
  public DailyLogViewModel_Factory(Provider<SdkConfiguration> ntSdkConfigProvider,
      Provider<DailyLogRepository> repoProvider, Provider<ProfileRepository> profileRepoProvider,
      Provider<GoalRepository> goalRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<EventTracker> ntEventTrackerProvider, Provider<SegmentTracker> segmentTrackerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.ntSdkConfigProvider = ntSdkConfigProvider;
    this.repoProvider = repoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.goalRepoProvider = goalRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.gymPassTrackerProvider = gymPassTrackerProvider;
    this.ntEventTrackerProvider = ntEventTrackerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
    this.healthConnectManagerProvider = healthConnectManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DailyLogViewModel get() {
    // The ten get calls run left to right, so a failure in the SavedStateHandle provider, last in
    // line, surfaces only after the other nine dependencies have already been resolved.
    return newInstance(ntSdkConfigProvider.get(), repoProvider.get(), profileRepoProvider.get(), goalRepoProvider.get(), userManagerProvider.get(), gymPassTrackerProvider.get(), ntEventTrackerProvider.get(), segmentTrackerProvider.get(), healthConnectManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that wraps the given providers; unlike the key factories, it returns a new
   * factory object on every call.
   */
  public static DailyLogViewModel_Factory create(
      Provider<SdkConfiguration> ntSdkConfigProvider, Provider<DailyLogRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<GoalRepository> goalRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<EventTracker> ntEventTrackerProvider,
      Provider<SegmentTracker> segmentTrackerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DailyLogViewModel_Factory(ntSdkConfigProvider, repoProvider, profileRepoProvider, goalRepoProvider, userManagerProvider, gymPassTrackerProvider, ntEventTrackerProvider, segmentTrackerProvider, healthConnectManagerProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold all ten dependencies; it forwards them
   * unchanged and in the same order.
   */
  public static DailyLogViewModel newInstance(SdkConfiguration ntSdkConfig,
      DailyLogRepository repo, ProfileRepository profileRepo, GoalRepository goalRepo,
      UserManager userManager, GymPassTracker gymPassTracker, EventTracker ntEventTracker,
      SegmentTracker segmentTracker, HealthConnectManager healthConnectManager,
      SavedStateHandle savedStateHandle) {
    return new DailyLogViewModel(ntSdkConfig, repo, profileRepo, goalRepo, userManager, gymPassTracker, ntEventTracker, segmentTracker, healthConnectManager, savedStateHandle);
  }
}
