/*
 * When clicked, sends the shown workout to the update callback with its exercise fields replaced
 * by the form's current values. Because copy keeps the id, daily log, member and every other field
 * of info, the update targets the same entry. The values are read at click time.
 */
package com.dordarix.ui.workout

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.WorkoutData

private class UpdateWorkoutAction(
    private val onUpdateClick: (workoutData: WorkoutData) -> Unit,
    private val info: WorkoutData,
    private val selectedExerciseCompleted: MutableState<SelectOption?>,
    private val exerciseLengthAmount: MutableState<String>,
    private val exerciseIntensityValue: MutableState<String?>,
    private val exerciseAdditionalInfoValue: MutableState<String>
) : Function0<Unit> {
  override fun invoke() {
    // If the selection is null, exerciseTypeId becomes null rather than keeping the workout's old
    // type.
    onUpdateClick(
        info.copy(
            exerciseTypeId = selectedExerciseCompleted.value?.id,
            exerciseDuration = exerciseLengthAmount.value,
            exerciseIntensity = exerciseIntensityValue.value,
            exerciseAdditionalInfo = exerciseAdditionalInfoValue.value))
  }
}
