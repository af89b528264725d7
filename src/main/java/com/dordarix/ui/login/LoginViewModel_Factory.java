/*
 * Builds LoginViewModel instances for Dagger from five dependencies: the constructor keeps one
 * Provider for each, and get() resolves them all and hands them to newInstance, which calls the
 * LoginViewModel constructor. create() builds the factory from providers. newInstance() accepts
 * resolved objects directly, so a caller holding them skips the providers entirely.
 */
package com.dordarix.ui.login;

import com.dordarix.data.datastore.ThemeManager;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.LoginRepository;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.tracking.CleverTapHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Kept as providers so that each get() call fetches its dependencies at that moment; the factory
   * holds no other state.
   */
  private final Provider<LoginRepository> repoProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CleverTapHandler> cleverTapHandlerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<CleverTapHandler> cleverTapHandlerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.repoProvider = repoProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.cleverTapHandlerProvider = cleverTapHandlerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Dependencies are fetched in newInstance's parameter order: repo, profileRepo, userManager,
    // cleverTapHandler, themeManager. If one provider fails, later ones are not called and no view
    // model is built.
    return newInstance(repoProvider.get(), profileRepoProvider.get(), userManagerProvider.get(), cleverTapHandlerProvider.get(), themeManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repoProvider,
      Provider<ProfileRepository> profileRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<CleverTapHandler> cleverTapHandlerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new LoginViewModel_Factory(repoProvider, profileRepoProvider, userManagerProvider, cleverTapHandlerProvider, themeManagerProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repo, ProfileRepository profileRepo,
      UserManager userManager, CleverTapHandler cleverTapHandler, ThemeManager themeManager) {
    return new LoginViewModel(repo, profileRepo, userManager, cleverTapHandler, themeManager);
  }
}
