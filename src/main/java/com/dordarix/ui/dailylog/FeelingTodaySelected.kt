/*
 * Records the user's headspace choice for the day. The chosen option is written to
 * selectedFeelingToday, a HeadspaceLogged tracking event is sent, and all log fields are forwarded
 * to save with the save callback and settings. Only selectedFeelingToday is written here; the
 * remaining states are inputs passed through to save.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.FeelingToday
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

internal class FeelingTodaySelected(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val selectedFeelingToday: MutableState<SelectOption?>,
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
    private val sleepAmount: MutableState<String>,
    private val stepsAmount: MutableState<String>,
    private val waistAmount: MutableState<String>,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>
) : (SelectOption) -> Unit {
    override fun invoke(option: SelectOption) {
        // The cast narrows to FeelingToday and throws ClassCastException for any other
        // SelectOption, even though the state is typed as SelectOption?. It runs before save, so
        // the saved log carries the new choice.
        selectedFeelingToday.value = option as FeelingToday
        onTrackingEvent(TrackingEvent.HeadspaceLogged)
        save(
            onTriggerSave, settings,
            dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
            weightAmount, mealsOutAmount, selectedEnergyLevel,
            selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
            sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
        )
    }
}
