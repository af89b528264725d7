/*
 * Fills eight dependency fields of a MainActivity. The constructor, or create, stores one provider
 * per dependency. injectMembers then asks each provider for its value in a fixed order and writes
 * the value through the matching static setter. Each setter assigns an activity field directly, so
 * those fields must be reachable from this package and can be neither private nor final. A single
 * setter can also be called on its own to set just one field.
 */
package com.dordarix.ui;

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration;
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker;
import com.dordarix.data.datastore.ThemeManager;
import com.dordarix.data.datastore.UserManager;
import com.dordarix.data.tracking.FirebaseTrackingManager;
import com.dordarix.data.tracking.SegmentTracker;
import com.dordarix.data.twilio.TwilioManager;
import com.dordarix.network.NetworkStatusTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<TwilioManager> twilioManagerProvider;

  private final Provider<FirebaseTrackingManager> trackingManagerProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  /**
   * Provider for the SDK configuration object that ends up in the activity's ntSdkConfig field.
   */
  private final Provider<SdkConfiguration> ntSdkConfigProvider;

  /**
   * Only stores the eight providers; nothing is requested from them until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<TwilioManager> twilioManagerProvider,
      Provider<FirebaseTrackingManager> trackingManagerProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SdkConfiguration> ntSdkConfigProvider) {
    this.userManagerProvider = userManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.twilioManagerProvider = twilioManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
    this.ntSdkConfigProvider = ntSdkConfigProvider;
  }

  /**
   * Takes the same parameter order as the constructor. All eight provider types differ, so passing
   * two of them in swapped positions fails to compile rather than wiring the wrong field.
   */
  public static MembersInjector<MainActivity> create(Provider<UserManager> userManagerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<TwilioManager> twilioManagerProvider,
      Provider<FirebaseTrackingManager> trackingManagerProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<ErrorTracker> errorTrackerProvider, Provider<SegmentTracker> segmentTrackerProvider,
      Provider<SdkConfiguration> ntSdkConfigProvider) {
    return new MainActivity_MembersInjector(userManagerProvider, themeManagerProvider, twilioManagerProvider, trackingManagerProvider, networkStatusTrackerProvider, errorTrackerProvider, segmentTrackerProvider, ntSdkConfigProvider);
  }

  /**
   * Each provider's get runs just before its field is written. A provider that throws therefore
   * leaves every later field unset, while the fields assigned before it keep their values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectTwilioManager(instance, twilioManagerProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectNetworkStatusTracker(instance, networkStatusTrackerProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectSegmentTracker(instance, segmentTrackerProvider.get());
    injectNtSdkConfig(instance, ntSdkConfigProvider.get());
  }

  /**
   * Plain assignment with no null check, so whatever the provider returned, null included, is
   * stored in the field.
   */
  public static void injectUserManager(MainActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectThemeManager(MainActivity instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectTwilioManager(MainActivity instance, TwilioManager twilioManager) {
    instance.twilioManager = twilioManager;
  }

  public static void injectTrackingManager(MainActivity instance,
      FirebaseTrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectNetworkStatusTracker(MainActivity instance,
      NetworkStatusTracker networkStatusTracker) {
    instance.networkStatusTracker = networkStatusTracker;
  }

  public static void injectErrorTracker(MainActivity instance, ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  public static void injectSegmentTracker(MainActivity instance, SegmentTracker segmentTracker) {
    instance.segmentTracker = segmentTracker;
  }

  public static void injectNtSdkConfig(MainActivity instance, SdkConfiguration ntSdkConfig) {
    instance.ntSdkConfig = ntSdkConfig;
  }
}
