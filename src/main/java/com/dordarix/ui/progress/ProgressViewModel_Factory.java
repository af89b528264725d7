/*
 * Builds ProgressViewModel instances for Dagger: the constructor stores providers for a progress
 * repository, a profile repository, a user manager and a segment tracker. get() resolves them and
 * passes the results to newInstance, which calls the constructor. create() is the static entry for
 * building the factory. newInstance() can be called with resolved objects without any providers.
 */
package com.dordarix.ui.progress;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.repository.ProgressRepository;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  private final Provider<ProgressRepository> repoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  public ProgressViewModel_Factory(Provider<ProgressRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    this.repoProvider = repoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
  }

  @Override
  public ProgressViewModel get() {
    // Providers are resolved on every call, in newInstance's parameter order. Because all four
    // types differ, a mismatched order fails to compile rather than passing a wrong object.
    return newInstance(repoProvider.get(), profileRepoProvider.get(), userManagerProvider.get(), segmentTrackerProvider.get());
  }

  public static ProgressViewModel_Factory create(Provider<ProgressRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    return new ProgressViewModel_Factory(repoProvider, profileRepoProvider, userManagerProvider, segmentTrackerProvider);
  }

  public static ProgressViewModel newInstance(ProgressRepository repo,
      ProfileRepository profileRepo, UserManager userManager, SegmentTracker segmentTracker) {
    return new ProgressViewModel(repo, profileRepo, userManager, segmentTracker);
  }
}
