/*
 * Builds CoachViewModel instances for Dagger. It holds one Provider for each constructor
 * dependency and resolves them only when asked. create wraps the five providers in a factory, and
 * get pulls a value from each provider and passes them to newInstance. newInstance calls the
 * constructor directly, so a caller that already has the objects can skip the providers. Each get
 * call makes a new view model, and whether its dependencies are shared depends on how their
 * providers are scoped.
 */
package com.dordarix.ui.coach;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.GoalRepository;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.repository.WeeklyCheckInRepository;
import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachViewModel_Factory implements Factory<CoachViewModel> {
  private final Provider<ProfileRepository> repoProvider;

  private final Provider<WeeklyCheckInRepository> checkInRepoProvider;

  private final Provider<GoalRepository> goalRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  public CoachViewModel_Factory(Provider<ProfileRepository> repoProvider,
      Provider<WeeklyCheckInRepository> checkInRepoProvider,
      Provider<GoalRepository> goalRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    this.repoProvider = repoProvider;
    this.checkInRepoProvider = checkInRepoProvider;
    this.goalRepoProvider = goalRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
  }

  @Override
  public CoachViewModel get() {
    // Java evaluates these arguments left to right, so a provider that throws stops construction
    // before the later providers are asked for anything.
    return newInstance(repoProvider.get(), checkInRepoProvider.get(), goalRepoProvider.get(), userManagerProvider.get(), segmentTrackerProvider.get());
  }

  public static CoachViewModel_Factory create(Provider<ProfileRepository> repoProvider,
      Provider<WeeklyCheckInRepository> checkInRepoProvider,
      Provider<GoalRepository> goalRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    return new CoachViewModel_Factory(repoProvider, checkInRepoProvider, goalRepoProvider, userManagerProvider, segmentTrackerProvider);
  }

  public static CoachViewModel newInstance(ProfileRepository repo,
      WeeklyCheckInRepository checkInRepo, GoalRepository goalRepo, UserManager userManager,
      SegmentTracker segmentTracker) {
    // Arguments go to the constructor in the same order they arrive: profile, check-in, goal, user
    // manager, tracker.
    return new CoachViewModel(repo, checkInRepo, goalRepo, userManager, segmentTracker);
  }
}
