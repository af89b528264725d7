/*
 * Builds FTUEViewModel instances for dependency injection. The constructor, or create, stores
 * three providers. Each get call reads a value from each provider and passes them to newInstance,
 * which calls the view model constructor. The SavedStateHandle comes from its provider at get time
 * like the other two, so each view model gets the handle supplied for it then.
 */
package com.dordarix.ui.ftue;

import androidx.lifecycle.SavedStateHandle;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEViewModel_Factory implements Factory<FTUEViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FTUEViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FTUEViewModel get() {
    // Argument order must match the FTUEViewModel constructor: user manager, profile repository,
    // then saved state handle.
    return newInstance(userManagerProvider.get(), profileRepoProvider.get(), savedStateHandleProvider.get());
  }

  public static FTUEViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FTUEViewModel_Factory(userManagerProvider, profileRepoProvider, savedStateHandleProvider);
  }

  public static FTUEViewModel newInstance(UserManager userManager, ProfileRepository profileRepo,
      SavedStateHandle savedStateHandle) {
    return new FTUEViewModel(userManager, profileRepo, savedStateHandle);
  }
}
