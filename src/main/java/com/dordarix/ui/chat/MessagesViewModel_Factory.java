/*
 * Creates MessagesViewModel instances for the graph. Three providers are stored at construction.
 * Each get call resolves a TwilioManager, a UserManager and a ProfileRepository, then hands them
 * to newInstance, which calls the view model's constructor in that argument order.
 */
package com.dordarix.ui.chat;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.ProfileRepository;
import com.dordarix.data.twilio.TwilioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<TwilioManager> twilioManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  public MessagesViewModel_Factory(Provider<TwilioManager> twilioManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    this.twilioManagerProvider = twilioManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Java evaluates the arguments left to right, so the TwilioManager provider is asked first. If
    // it throws, the other two providers are never called.
    return newInstance(twilioManagerProvider.get(), userManagerProvider.get(), profileRepoProvider.get());
  }

  public static MessagesViewModel_Factory create(Provider<TwilioManager> twilioManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProfileRepository> profileRepoProvider) {
    return new MessagesViewModel_Factory(twilioManagerProvider, userManagerProvider, profileRepoProvider);
  }

  /**
   * Skips the providers for callers that already hold all three dependencies.
   */
  public static MessagesViewModel newInstance(TwilioManager twilioManager,
      UserManager userManager, ProfileRepository profileRepo) {
    return new MessagesViewModel(twilioManager, userManager, profileRepo);
  }
}
