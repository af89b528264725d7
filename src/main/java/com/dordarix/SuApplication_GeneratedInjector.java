package com.dordarix;

/**
 * Written by hand in the shape Hilt's processor gives it (the build runs Dagger, not Hilt's
 * processors): SingletonC implements it to inject SuApplication's fields.
 */
public interface SuApplication_GeneratedInjector {
  void injectSuApplication(SuApplication suApplication);
}
