/*
 * Stores each toggle value in the shared sleep flag; nothing is tracked or saved.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState

internal class SleepToggleLambda(private val sleep: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(enable: Boolean) {
    sleep.value = enable
  }
}
