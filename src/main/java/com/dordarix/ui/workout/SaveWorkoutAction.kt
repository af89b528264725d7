/*
 * When clicked, builds a new workout from the form and passes it to the save callback. The daily
 * log and member come from the given workout. Exercise type, duration, intensity and extra info
 * are read from the caller's states at click time, not when the action is built.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.WorkoutData

private class SaveWorkoutAction(
    private val onSaveClick: (workoutData: WorkoutData) -> Unit,
    private val info: WorkoutData,
    private val selectedExerciseCompleted: MutableState<SelectOption?>,
    private val exerciseLengthAmount: MutableState<String>,
    private val exerciseIntensityValue: MutableState<String?>,
    private val exerciseAdditionalInfoValue: MutableState<String>
) : Function0<Unit> {
  /**
   * If no exercise type is selected, exerciseTypeId is sent as null, and the intensity may also be
   * null.
   */
  override fun invoke() {
    // A new entry: the id is left to its default
    onSaveClick(
        WorkoutData(
            dailyLogId = info.dailyLogId,
            memberId = info.memberId,
            exerciseTypeId = selectedExerciseCompleted.value?.id,
            exerciseDuration = exerciseLengthAmount.value,
            exerciseIntensity = exerciseIntensityValue.value,
            exerciseAdditionalInfo = exerciseAdditionalInfoValue.value
        ))
  }
}
