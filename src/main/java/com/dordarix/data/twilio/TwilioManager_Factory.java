/*
 * Builds TwilioManager instances for Dagger from six providers: an application Context, a
 * TwilioLoginManager, a TwilioRepository, a UserManager and two trackers. The constructor and
 * create only store the providers, so nothing is resolved until get runs. get then pulls one value
 * from each provider and hands them to newInstance, which calls the TwilioManager constructor
 * directly.
 */
package com.dordarix.data.twilio;

import android.content.Context;

import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.repository.TwilioRepository;
import com.dordarix.data.tracking.GymPassTracker;
import com.dordarix.data.tracking.SegmentTracker;
import com.dordarix.twilio.manager.TwilioLoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioManager_Factory implements Factory<TwilioManager> {
  /**
   * Each provider is held unresolved; whether repeated get calls share a dependency depends on the
   * provider passed in, not on this class.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<TwilioLoginManager> twilioLoginManagerProvider;

  private final Provider<TwilioRepository> twilioRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GymPassTracker> gymPassTrackerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  public TwilioManager_Factory(Provider<Context> appContextProvider,
      Provider<TwilioLoginManager> twilioLoginManagerProvider,
      Provider<TwilioRepository> twilioRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    this.appContextProvider = appContextProvider;
    this.twilioLoginManagerProvider = twilioLoginManagerProvider;
    this.twilioRepoProvider = twilioRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.gymPassTrackerProvider = gymPassTrackerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
  }

  @Override
  public TwilioManager get() {
    // Every call asks each provider once, in constructor order, and builds a new TwilioManager, so
    // two calls give two separate managers.
    return newInstance(appContextProvider.get(), twilioLoginManagerProvider.get(), twilioRepoProvider.get(), userManagerProvider.get(), gymPassTrackerProvider.get(), segmentTrackerProvider.get());
  }

  /**
   * Static form of the constructor, letting callers wire the factory without resolving any
   * provider.
   */
  public static TwilioManager_Factory create(Provider<Context> appContextProvider,
      Provider<TwilioLoginManager> twilioLoginManagerProvider,
      Provider<TwilioRepository> twilioRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<GymPassTracker> gymPassTrackerProvider,
      Provider<SegmentTracker> segmentTrackerProvider) {
    return new TwilioManager_Factory(appContextProvider, twilioLoginManagerProvider, twilioRepoProvider, userManagerProvider, gymPassTrackerProvider, segmentTrackerProvider);
  }

  /**
   * Builds a manager from values that already exist, skipping the providers; the argument order
   * must match the TwilioManager constructor.
   */
  public static TwilioManager newInstance(Context appContext,
      TwilioLoginManager twilioLoginManager, TwilioRepository twilioRepo, UserManager userManager,
      GymPassTracker gymPassTracker, SegmentTracker segmentTracker) {
    return new TwilioManager(appContext, twilioLoginManager, twilioRepo, userManager, gymPassTracker, segmentTracker);
  }
}
