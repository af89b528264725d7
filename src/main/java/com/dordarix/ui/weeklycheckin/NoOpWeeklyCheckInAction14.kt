/*
 * Holds a private no-argument callback that performs no work when called.
 */
package com.dordarix.ui.weeklycheckin

private val noOpWeeklyCheckInAction14: () -> Unit = {}
