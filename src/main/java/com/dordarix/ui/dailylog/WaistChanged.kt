/*
 * Stores a new waist measurement and saves the whole log. Each call writes the text into
 * waistAmount, reports a MeasurementsLogged event tagged "waist", then passes all thirteen field
 * holders with settings and the save callback to save, so the saved entry pairs the new waist
 * value with every other field's current value.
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
 * Acts as a (String) -> Unit text-change callback; its only state is the holders passed in.
 */
internal class WaistChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val waistAmount: MutableState<String>,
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
    private val sleepAmount: MutableState<String>,
    private val stepsAmount: MutableState<String>,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Written before save runs so the new value is saved; no numeric check is made here, so
        // any string, empty included, is stored.
        waistAmount.value = it
        // Same event as sleep and weight, told apart only by the "waist" property.
        onTrackingEvent(TrackingEvent.MeasurementsLogged(TrackingEvent.MeasurementsLogged.Properties("waist")))
        // waistAmount sits second in the constructor but fourteenth here; since most holders share
        // a type, a misordering would still compile.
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
