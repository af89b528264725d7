/*
 * Handles edits to the positives-today text. The new text replaces positivesTodayValue, a
 * PositiveThingsLogged event is reported, and save is called with every daily log state plus the
 * save callback and settings. The state is updated first so that save receives the text just
 * entered.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

internal class PositivesChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val positivesTodayValue: MutableState<String>,
    private val onTriggerSave: (EnterLogRequest, saveAsTemporary: Boolean) -> Unit,
    private val settings: Settings,
    private val dailyReflectionsValue: MutableState<String>,
    private val alcoholAmount: MutableState<String>,
    private val selectedBowelMovement: MutableState<BinaryOptionNullable?>,
    private val weightAmount: MutableState<String>,
    private val mealsOutAmount: MutableState<String>,
    private val selectedEnergyLevel: MutableState<Level?>,
    private val selectedHungerLevel: MutableState<Level?>,
    private val selectedFeelingToday: MutableState<SelectOption?>,
    private val sleepAmount: MutableState<String>,
    private val stepsAmount: MutableState<String>,
    private val waistAmount: MutableState<String>,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>
) : (String) -> Unit {
    /**
     * Each call reports exactly one tracking event and makes one save call. The value is stored
     * verbatim, including an empty string, with no trimming or checks.
     */
    override fun invoke(value: String) {
        positivesTodayValue.value = value
        onTrackingEvent(TrackingEvent.PositiveThingsLogged)
        save(
            onTriggerSave, settings,
            dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
            weightAmount, mealsOutAmount, selectedEnergyLevel,
            selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
            sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
        )
    }
}
