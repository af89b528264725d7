/*
 * Accepts a new weight only when it passes isNumericOrEmpty, then stores it and saves the whole
 * log. On acceptance each call writes the text into weightAmount, reports a MeasurementsLogged
 * event tagged "weight", then passes all thirteen field holders with settings and the save
 * callback to save; on rejection nothing changes.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.ui.util.isNumericOrEmpty

/**
 * Usable directly as a (String) -> Unit text-change callback; unlike the sibling handlers it
 * filters input before touching any state.
 */
internal class WeightChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val weightAmount: MutableState<String>,
    private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
    private val settings: Settings,
    private val dailyReflectionsValue: MutableState<String>,
    private val alcoholAmount: MutableState<String>,
    private val selectedBowelMovement: MutableState<BinaryOptionNullable?>,
    private val mealsOutAmount: MutableState<String>,
    private val selectedEnergyLevel: MutableState<Level?>,
    private val selectedHungerLevel: MutableState<Level?>,
    private val positivesTodayValue: MutableState<String>,
    private val selectedFeelingToday: MutableState<SelectOption?>,
    private val sleepAmount: MutableState<String>,
    private val stepsAmount: MutableState<String>,
    private val waistAmount: MutableState<String>,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Non-numeric input is ignored
        if (isNumericOrEmpty(it)) {
            // Reached only when the check passes; a rejected string leaves the previous text in
            // the holder, sends no event and triggers no save.
            weightAmount.value = it
            // Sent only for accepted input, tagged "weight" to tell it from sleep and waist, which
            // share this event.
            onTrackingEvent(TrackingEvent.MeasurementsLogged(TrackingEvent.MeasurementsLogged.Properties("weight")))
            // The holder was updated just above, so save reads the accepted weight; keep this
            // argument order, since same-typed holders swap without a compile error.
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
}
