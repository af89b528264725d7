/*
 * Handles an edit to the daily log's alcohol amount. The new text is written into shared Compose
 * state, an AlcoholBeveragesLogged tracking event is reported, and then every log field's state is
 * passed to save along with the save callback and settings. The other MutableState fields are not
 * written here; they are held only so each call can forward them to save.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

internal class AlcoholAmountChanged(
    private val onTrackingEvent: (TrackingEvent) -> Unit,
    private val alcoholAmount: MutableState<String>,
    private val onTriggerSave: (EnterLogRequest, saveAsTemporary: Boolean) -> Unit,
    private val settings: Settings,
    private val dailyReflectionsValue: MutableState<String>,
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
    private val selectedExerciseToday: MutableState<BinaryOptionNullable?>
) : (String) -> Unit {
    /**
     * The order matters: alcoholAmount is set before save runs, so save sees the new text instead
     * of the previous one. The string is stored as given, with no parsing, so an empty or
     * non-numeric entry is forwarded unchanged.
     */
    override fun invoke(amount: String) {
        alcoholAmount.value = amount
        onTrackingEvent(TrackingEvent.AlcoholBeveragesLogged)
        save(
            onTriggerSave, settings,
            dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
            weightAmount, mealsOutAmount, selectedEnergyLevel,
            selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
            sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
        )
    }
}
