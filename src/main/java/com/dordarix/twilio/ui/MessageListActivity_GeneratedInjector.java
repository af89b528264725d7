/*
 * Declares the hook through which the graph fills a MessageListActivity's injected fields.
 */
package com.dordarix.twilio.ui;

public interface MessageListActivity_GeneratedInjector {
  void injectMessageListActivity(MessageListActivity messageListActivity);
}
