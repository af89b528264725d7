/*
 * Builds GoalsViewModel instances for dependency injection. It stores a goal repository provider
 * and a user manager provider. Each get reads both providers and passes the results to
 * newInstance, which calls the constructor.
 */
package com.dordarix.ui.goals;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalsViewModel_Factory implements Factory<GoalsViewModel> {
  private final Provider<GoalRepository> repoProvider;

  private final Provider<UserManager> userManagerProvider;

  public GoalsViewModel_Factory(Provider<GoalRepository> repoProvider,
      Provider<UserManager> userManagerProvider) {
    this.repoProvider = repoProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GoalsViewModel get() {
    // The repository comes first and the user manager second, matching the GoalsViewModel
    // constructor.
    return newInstance(repoProvider.get(), userManagerProvider.get());
  }

  public static GoalsViewModel_Factory create(Provider<GoalRepository> repoProvider,
      Provider<UserManager> userManagerProvider) {
    return new GoalsViewModel_Factory(repoProvider, userManagerProvider);
  }

  public static GoalsViewModel newInstance(GoalRepository repo, UserManager userManager) {
    return new GoalsViewModel(repo, userManager);
  }
}
