/*
 * Handles edits to the additional-info text by flagging the form as edited and then storing the
 * new text.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState

private class ExerciseAdditionalInfoChanged(
    private val isEdited: MutableState<Boolean>,
    private val exerciseAdditionalInfoValue: MutableState<String>
) : (String) -> Unit {
  override fun invoke(it: String) {
    // Both states belong to the caller, so the form sees these writes on its next recomposition.
    isEdited.value = true
    exerciseAdditionalInfoValue.value = it
  }
}
