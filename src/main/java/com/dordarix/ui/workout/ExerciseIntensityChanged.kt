/*
 * Handles intensity changes by flagging the form as edited and storing the new value, which is
 * stored even when it is null.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState

private class ExerciseIntensityChanged(
    private val isEdited: MutableState<Boolean>,
    private val exerciseIntensityValue: MutableState<String?>
) : (String?) -> Unit {
  override fun invoke(it: String?) {
    isEdited.value = true
    exerciseIntensityValue.value = it
  }
}
