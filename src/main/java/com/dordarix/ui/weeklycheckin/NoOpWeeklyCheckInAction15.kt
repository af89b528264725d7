/*
 * Provides a private empty action lambda that takes no arguments and does nothing.
 */
package com.dordarix.ui.weeklycheckin

private val noOpWeeklyCheckInAction15: () -> Unit = {}
