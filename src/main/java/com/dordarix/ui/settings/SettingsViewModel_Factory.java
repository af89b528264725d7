/*
 * Builds SettingsViewModel objects for dependency injection. The three providers are stored when
 * the factory is constructed, and each get() pulls one value from every provider and hands them,
 * in constructor order, to newInstance. create and the public constructor build the same factory.
 * newInstance lets a caller construct the ViewModel from values it already holds.
 */
package com.dordarix.ui.settings;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.healthconnect.HealthConnectManager;
import com.dordarix.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ProfileRepository> repoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<HealthConnectManager> healthConnectManagerProvider;

  public SettingsViewModel_Factory(Provider<ProfileRepository> repoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider) {
    this.repoProvider = repoProvider;
    this.userManagerProvider = userManagerProvider;
    this.healthConnectManagerProvider = healthConnectManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are asked on every call, not at construction, so each get() returns a new
    // SettingsViewModel. Whether the repository, user manager and Health Connect manager are
    // shared between calls depends on how those bindings are scoped.
    return newInstance(repoProvider.get(), userManagerProvider.get(), healthConnectManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ProfileRepository> repoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<HealthConnectManager> healthConnectManagerProvider) {
    return new SettingsViewModel_Factory(repoProvider, userManagerProvider, healthConnectManagerProvider);
  }

  public static SettingsViewModel newInstance(ProfileRepository repo, UserManager userManager,
      HealthConnectManager healthConnectManager) {
    return new SettingsViewModel(repo, userManager, healthConnectManager);
  }
}
