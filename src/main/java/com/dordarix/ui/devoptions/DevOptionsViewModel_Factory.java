/*
 * Builds DevOptionsViewModel instances for dependency injection. The constructor, or create, only
 * stores four providers. Each get call then reads one value from every provider and passes them to
 * newInstance, which calls the view model constructor. The providers are read on every get rather
 * than once at construction, so each view model receives whatever the providers return at that
 * moment. newInstance can also be called directly with dependencies already in hand, skipping the
 * providers.
 */
package com.dordarix.ui.devoptions;

import com.dordarix.data.datastore.ThemeManager;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.tracking.CleverTapHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevOptionsViewModel_Factory implements Factory<DevOptionsViewModel> {
  /**
   * Stored as a provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<CleverTapHandler> cleverTapHandlerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  public DevOptionsViewModel_Factory(Provider<CleverTapHandler> cleverTapHandlerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    this.cleverTapHandlerProvider = cleverTapHandlerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public DevOptionsViewModel get() {
    // Argument order must match newInstance and the DevOptionsViewModel constructor: tracking
    // handler, theme manager, user manager, then profile repository.
    return newInstance(cleverTapHandlerProvider.get(), themeManagerProvider.get(), userManagerProvider.get(), profileRepoProvider.get());
  }

  public static DevOptionsViewModel_Factory create(
      Provider<CleverTapHandler> cleverTapHandlerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    // Creates a new factory on each call; only the provider references are shared.
    return new DevOptionsViewModel_Factory(cleverTapHandlerProvider, themeManagerProvider, userManagerProvider, profileRepoProvider);
  }

  public static DevOptionsViewModel newInstance(CleverTapHandler cleverTapHandler,
      ThemeManager themeManager, UserManager userManager, ProfileRepository profileRepo) {
    return new DevOptionsViewModel(cleverTapHandler, themeManager, userManager, profileRepo);
  }
}
