/*
 * Returns a new edit flag set to false on each call, so separate callers never share one flag.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsEditedStateFactory : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false)
  }
}
