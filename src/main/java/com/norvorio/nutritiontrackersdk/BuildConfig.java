package com.norvorio.nutritiontrackersdk;

/**
 * Build constants of the nutrition SDK (written by hand: the build has no Android Gradle plugin to
 * generate it). FLAVOR picks the food data source the SDK shows in its credit; this build uses the
 * SDK's own catalogue, so not the Open Food Facts flavor.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.norvorio.nutritiontrackersdk";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "nutrition";
}
