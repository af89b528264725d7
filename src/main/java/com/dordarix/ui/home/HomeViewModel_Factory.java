/*
 * Builds HomeViewModel instances for dependency injection from nine providers. The constructor, or
 * create, stores them. Each get reads every provider once, in declaration order, and forwards the
 * values to newInstance, which calls the constructor. Several parameters share a type or a simple
 * name, so argument position is the only thing that keeps them apart.
 */
package com.dordarix.ui.home;

import com.norvorio.nutritiontrackersdk.config.Environment;
import com.norvorio.programenginesdk.config.Environments;
import com.norvorio.programenginesdk.config.SdkConfiguration;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.tracking.GymPassTracker;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Has the same type as profileRepoProvider; the two are kept distinct only by position in every
   * constructor and call.
   */
  private final Provider<ProfileRepository> repoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Uses the imported SdkConfiguration type, not the one from the nutritiontrackersdk package used
   * by ntSdkConfigProvider.
   */
  private final Provider<SdkConfiguration> peSdkConfigProvider;

  private final Provider<Environments> peEnvironmentProvider;

  /**
   * Fully qualified because its simple name, SdkConfiguration, clashes with the imported type on
   * peSdkConfigProvider.
   */
  private final Provider<com.norvorio.nutritiontrackersdk.config.SdkConfiguration> ntSdkConfigProvider;

  /**
   * Environment, singular, from the nutrition tracker config, not the imported Environments on
   * peEnvironmentProvider.
   */
  private final Provider<Environment> ntEnvironmentProvider;

  private final Provider<GymPassTracker> gymPassTrackerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  public HomeViewModel_Factory(Provider<ProfileRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SdkConfiguration> peSdkConfigProvider,
      Provider<Environments> peEnvironmentProvider,
      Provider<com.norvorio.nutritiontrackersdk.config.SdkConfiguration> ntSdkConfigProvider,
      Provider<Environment> ntEnvironmentProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    this.repoProvider = repoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.peSdkConfigProvider = peSdkConfigProvider;
    this.peEnvironmentProvider = peEnvironmentProvider;
    this.ntSdkConfigProvider = ntSdkConfigProvider;
    this.ntEnvironmentProvider = ntEnvironmentProvider;
    this.gymPassTrackerProvider = gymPassTrackerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nine values are read in the field order and passed to newInstance. Swapping repoProvider and
    // profileRepoProvider here would still compile, because both are ProfileRepository.
    return newInstance(repoProvider.get(), profileRepoProvider.get(), userManagerProvider.get(), peSdkConfigProvider.get(), peEnvironmentProvider.get(), ntSdkConfigProvider.get(), ntEnvironmentProvider.get(), gymPassTrackerProvider.get(), segmentTrackerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ProfileRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SdkConfiguration> peSdkConfigProvider,
      Provider<Environments> peEnvironmentProvider,
      Provider<com.norvorio.nutritiontrackersdk.config.SdkConfiguration> ntSdkConfigProvider,
      Provider<Environment> ntEnvironmentProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    // The argument order must match the constructor exactly; the two ProfileRepository providers
    // and the two SdkConfiguration providers can only be told apart by position.
    return new HomeViewModel_Factory(repoProvider, profileRepoProvider, userManagerProvider, peSdkConfigProvider, peEnvironmentProvider, ntSdkConfigProvider, ntEnvironmentProvider, gymPassTrackerProvider, segmentTrackerProvider);
  }

  public static HomeViewModel newInstance(ProfileRepository repo,
      ProfileRepository profileRepo, UserManager userManager, SdkConfiguration peSdkConfig,
      Environments peEnvironment,
      com.norvorio.nutritiontrackersdk.config.SdkConfiguration ntSdkConfig,
      Environment ntEnvironment, GymPassTracker gymPassTracker, SegmentTracker segmentTracker) {
    // Forwards the arguments to the HomeViewModel constructor unchanged and in the same order.
    return new HomeViewModel(repo, profileRepo, userManager, peSdkConfig, peEnvironment, ntSdkConfig, ntEnvironment, gymPassTracker, segmentTracker);
  }
}
