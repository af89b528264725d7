/*
 * Stores each toggle value in the shared waist flag; nothing is tracked or saved.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState

internal class WaistToggleLambda(private val waist: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(enable: Boolean) {
    waist.value = enable
  }
}
