/*
 * Stores a new sleep amount and saves the whole log. Each call writes the text into sleepAmount,
 * reports a MeasurementsLogged event tagged "sleep", then passes all thirteen field holders with
 * settings and the save callback to save, so the saved entry combines the new sleep value with
 * every other field's current value.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

/**
 * Usable directly as a (String) -> Unit text-change callback; it holds nothing beyond the injected
 * holders.
 */
internal class SleepChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val sleepAmount: MutableState<String>,
    private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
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
    private val stepsAmount: MutableState<String>,
    private val waistAmount: MutableState<String>,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Set before save so the new text is included; it is stored unchecked, so any string,
        // empty included, is saved.
        sleepAmount.value = it
        // Sleep, waist and weight share the MeasurementsLogged event; only the property string
        // tells them apart.
        onTrackingEvent(TrackingEvent.MeasurementsLogged(TrackingEvent.MeasurementsLogged.Properties("sleep")))
        // Positional and mostly MutableState<String>, so swapped holders still compile; keep the
        // order save expects.
        save(
            onTriggerSave,
            settings,
            dailyReflectionsValue,
            alcoholAmount,
            selectedBowelMovement,
            weightAmount,
            mealsOutAmount,
            selectedEnergyLevel,
            selectedHungerLevel,
            positivesTodayValue,
            selectedFeelingToday,
            sleepAmount,
            stepsAmount,
            waistAmount,
            selectedExerciseToday,
        )
    }
}
