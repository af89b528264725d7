/*
 * Fills the themeManager field of a MessageListActivity: injectMembers pulls a ThemeManager from
 * the provider and hands it to the static setter, which writes the field directly.
 */
package com.dordarix.twilio.ui;

import com.dordarix.data.datastore.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<ThemeManager> themeManagerProvider;

  public MessageListActivity_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<MessageListActivity> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new MessageListActivity_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Writing instance.themeManager from this class requires that field to be non-private and
   * non-final, and reachable from this package.
   */
  public static void injectThemeManager(MessageListActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
