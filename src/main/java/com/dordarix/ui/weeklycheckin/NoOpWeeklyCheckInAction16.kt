/*
 * Defines a private parameterless callback with an empty body, doing nothing.
 */
package com.dordarix.ui.weeklycheckin

private val noOpWeeklyCheckInAction16: () -> Unit = {}
