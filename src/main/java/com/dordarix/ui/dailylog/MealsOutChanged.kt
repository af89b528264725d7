/*
 * Stores a new meals-out amount and saves the whole log. Each call writes the text into
 * mealsOutAmount, reports MealsOutLogged, then passes all thirteen field holders plus settings and
 * the save callback to save, which therefore sees the updated amount alongside every other field's
 * current value.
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
 * Implementing (String) -> Unit lets an instance stand directly as a text-change callback; it
 * keeps no state beyond the holders it receives.
 */
internal class MealsOutChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val mealsOutAmount: MutableState<String>,
    private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
    private val settings: Settings,
    private val dailyReflectionsValue: MutableState<String>,
    private val alcoholAmount: MutableState<String>,
    private val selectedBowelMovement: MutableState<BinaryOptionNullable?>,
    private val weightAmount: MutableState<String>,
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
        // Kept as raw text with no numeric check, unlike weight, so any string, empty included, is
        // stored and saved.
        mealsOutAmount.value = it
        onTrackingEvent(TrackingEvent.MealsOutLogged)
        // mealsOutAmount moves from the second constructor slot to the seventh argument here;
        // same-typed holders can swap without a compile error, so this order must match save's
        // parameters.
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
