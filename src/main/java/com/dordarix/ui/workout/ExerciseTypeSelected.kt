/*
 * Handles a choice from the exercise type picker by flagging the form as edited and storing the
 * chosen option.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.ExerciseType
import com.dordarix.data.model.local.SelectOption

private class ExerciseTypeSelected(
    private val isEdited: MutableState<Boolean>,
    private val selectedExerciseCompleted: MutableState<SelectOption?>
) : (SelectOption) -> Unit {
  override fun invoke(it: SelectOption) {
    isEdited.value = true
    // Only ExerciseType options may be passed here, because any other SelectOption makes this cast
    // throw ClassCastException.
    selectedExerciseCompleted.value = it as ExerciseType
  }
}
