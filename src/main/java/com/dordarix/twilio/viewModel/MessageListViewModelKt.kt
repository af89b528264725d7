/*
 * Declares one top-level constant, compiled into the JVM class MessageListViewModelKt.
 */
@file:JvmName("MessageListViewModelKt")

package com.dordarix.twilio.viewModel

const val MESSAGE_COUNT: Int = 50
