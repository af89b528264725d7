/*
 * Defines a private parameterless action whose body does nothing when invoked.
 */
package com.dordarix.ui.weeklycheckin

private val noOpWeeklyCheckInAction12: () -> Unit = {}
