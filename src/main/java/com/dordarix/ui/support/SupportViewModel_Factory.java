/*
 * Builds SupportViewModel objects from four providers: the support repository, the profile
 * repository, the user manager and a SavedStateHandle. The providers are kept in fields, and get()
 * resolves all four and forwards them to newInstance in the ViewModel's constructor order. create
 * is a static equivalent of the constructor, and newInstance constructs the ViewModel directly
 * from ready values without touching any provider.
 */
package com.dordarix.ui.support;

import androidx.lifecycle.SavedStateHandle;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.repository.SupportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<SupportRepository> supportRepoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  // Asked only inside get(), so the handle passed to the ViewModel is whatever this binding
  // supplies at the moment the ViewModel is requested, not at factory construction.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SupportViewModel_Factory(Provider<SupportRepository> supportRepoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.supportRepoProvider = supportRepoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SupportViewModel get() {
    // Each invocation calls every provider once and then the constructor, so two calls yield two
    // distinct SupportViewModel objects.
    return newInstance(supportRepoProvider.get(), profileRepoProvider.get(), userManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<SupportRepository> supportRepoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SupportViewModel_Factory(supportRepoProvider, profileRepoProvider, userManagerProvider, savedStateHandleProvider);
  }

  // Performs no checks of its own: arguments reach the SupportViewModel constructor exactly as
  // passed, in the same positions.
  public static SupportViewModel newInstance(SupportRepository supportRepo,
      ProfileRepository profileRepo, UserManager userManager, SavedStateHandle savedStateHandle) {
    return new SupportViewModel(supportRepo, profileRepo, userManager, savedStateHandle);
  }
}
