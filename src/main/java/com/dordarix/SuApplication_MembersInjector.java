/*
 * Fills SuApplication's userManager and themeManager fields from two providers, setting the user
 * manager first. These fields must not be private, since they are assigned directly from this
 * class.
 */
package com.dordarix;

import com.dordarix.data.datastore.ThemeManager;
import com.dordarix.data.datastore.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuApplication_MembersInjector implements MembersInjector<SuApplication> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SuApplication_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<SuApplication> create(Provider<UserManager> userManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new SuApplication_MembersInjector(userManagerProvider, themeManagerProvider);
  }

  @Override
  public void injectMembers(SuApplication instance) {
    // Each call asks each provider anew; whether the same instance comes back depends on how that
    // type's binding is scoped.
    injectUserManager(instance, userManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectUserManager(SuApplication instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectThemeManager(SuApplication instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
