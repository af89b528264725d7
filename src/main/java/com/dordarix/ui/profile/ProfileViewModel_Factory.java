/*
 * Builds ProfileViewModel instances for Dagger from a repository, a user manager and an
 * environment. get() resolves each stored Provider and forwards the results to newInstance, which
 * calls the constructor. create() wraps three providers in a new factory.
 */
package com.dordarix.ui.profile;

import com.dordarix.config.Environment;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> repoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Environment> environmentProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> repoProvider,
      Provider<UserManager> userManagerProvider, Provider<Environment> environmentProvider) {
    this.repoProvider = repoProvider;
    this.userManagerProvider = userManagerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call resolves all three providers again, in constructor order; the factory itself adds
    // no caching between the view models it builds.
    return newInstance(repoProvider.get(), userManagerProvider.get(), environmentProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRepository> repoProvider,
      Provider<UserManager> userManagerProvider, Provider<Environment> environmentProvider) {
    return new ProfileViewModel_Factory(repoProvider, userManagerProvider, environmentProvider);
  }

  public static ProfileViewModel newInstance(ProfileRepository repo, UserManager userManager,
      Environment environment) {
    return new ProfileViewModel(repo, userManager, environment);
  }
}
