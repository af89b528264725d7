/*
 * Handles edits to the exercise length by flagging the form as edited and storing the typed text
 * as it is.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState

private class ExerciseLengthChanged(
    private val isEdited: MutableState<Boolean>,
    private val exerciseLengthAmount: MutableState<String>
) : (String) -> Unit {
  override fun invoke(it: String) {
    isEdited.value = true
    exerciseLengthAmount.value = it
  }
}
