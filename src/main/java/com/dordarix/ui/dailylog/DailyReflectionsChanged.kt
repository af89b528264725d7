/*
 * Stores new daily-reflections text and saves the whole log. Each call writes the text into its
 * state holder, reports DailyReflectionsLogged, then hands all thirteen field holders, with
 * settings and the save callback, to save, so the saved entry reflects every field as it stands at
 * that moment.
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
 * As a (String) -> Unit, an instance can be passed directly wherever a text-change callback of
 * that type is expected; its only state is the injected holders.
 */
internal class DailyReflectionsChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val dailyReflectionsValue: MutableState<String>,
    private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
    private val settings: Settings,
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
    private val waistAmount: MutableState<String>,
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Written before save runs, so save reads the new text; any string, empty included, is
        // stored without a check.
        dailyReflectionsValue.value = it
        onTrackingEvent(TrackingEvent.DailyReflectionsLogged)
        // Arguments are positional and many share the type MutableState<String>, so a swap still
        // compiles; keep this order, which differs from the constructor's.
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
