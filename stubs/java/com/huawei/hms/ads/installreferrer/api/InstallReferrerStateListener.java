package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the one type of the phone maker's install-referrer library (not on any registry
 * reached here) that the link SDK's referrer code must load even where that store is absent.
 * Only the listener; without the library's client class the SDK sees that store as missing.
 */
public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
