/*
 * Reacts to the user's answer on whether they exercised today. It stores the choice in shared
 * state, reports an ExerciseLogged event and passes the whole log to save. It may then start a new
 * workout, and info and onNewWorkoutClick are used only for that last step.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

internal class ExerciseSelected(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val info: DailyLogData,
    private val onNewWorkoutClick: () -> Unit,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>,
    private val onTriggerSave: (EnterLogRequest, saveAsTemporary: Boolean) -> Unit,
    private val settings: Settings,
    private val dailyReflectionsValue: MutableState<String>,
    private val alcoholAmount: MutableState<String>,
    private val selectedBowelMovement: MutableState<BinaryOptionNullable?>,
    private val weightAmount: MutableState<String>,
    private val mealsOutAmount: MutableState<String>,
    private val selectedEnergyLevel: MutableState<Level?>,
    private val selectedHungerLevel: MutableState<Level?>,
    private val positivesTodayValue: MutableState<String>,
    private val selectedFeelingToday: MutableState<SelectOption?>,
    private val sleepAmount: MutableState<String>,
    private val stepsAmount: MutableState<String>,
    private val waistAmount: MutableState<String>
) : (SelectOption) -> Unit {
    override fun invoke(it: SelectOption) {
        // The cast throws ClassCastException for any option that is not a BinaryOptionNullable, so
        // callers must pass only options of that type.
        selectedExerciseToday.value = it as BinaryOptionNullable
        onTrackingEvent(TrackingEvent.ExerciseLogged)
        // save runs before the workout check, so the answer is handed off before a new workout
        // starts. The new workout opens only when toBoolean() is true and info.workouts is null or
        // empty, so a yes with two workouts already logged only saves.
        save(
            onTriggerSave, settings,
            dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
            weightAmount, mealsOutAmount, selectedEnergyLevel,
            selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
            sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
        )

        // if no workouts are logged yet
        if (it.toBoolean() && info.workouts.isNullOrEmpty()) {
            // start a new workout
            onNewWorkoutClick()
        }
    }
}
