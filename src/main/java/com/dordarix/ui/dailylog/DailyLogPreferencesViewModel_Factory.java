/*
 * Creates DailyLogPreferencesViewModel instances for Dagger from a single UserManager provider.
 * get resolves the provider on each call and passes the result to newInstance, so every call
 * returns a new view model. create builds the factory, and newInstance lets a caller construct the
 * view model directly from a UserManager already in hand.
 */
package com.dordarix.ui.dailylog;

import com.dordarix.data.datastore.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLogPreferencesViewModel_Factory implements Factory<DailyLogPreferencesViewModel> {
  private final Provider<UserManager> userManagerProvider;

  public DailyLogPreferencesViewModel_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public DailyLogPreferencesViewModel get() {
    return newInstance(userManagerProvider.get());
  }

  public static DailyLogPreferencesViewModel_Factory create(
      Provider<UserManager> userManagerProvider) {
    return new DailyLogPreferencesViewModel_Factory(userManagerProvider);
  }

  public static DailyLogPreferencesViewModel newInstance(UserManager userManager) {
    return new DailyLogPreferencesViewModel(userManager);
  }
}
