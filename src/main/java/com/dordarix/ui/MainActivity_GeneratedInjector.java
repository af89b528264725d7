/*
 * Declares the hook through which the graph fills a MainActivity's injected fields.
 */
package com.dordarix.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
