package com.dordarix;

/**
 * Build constants of the app (written by hand: the build has no Android Gradle plugin to generate
 * it). IS_STAGING points the app and both SDKs at their staging hosts.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.dordarix.dna";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "staging";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean IS_STAGING = true;
}
