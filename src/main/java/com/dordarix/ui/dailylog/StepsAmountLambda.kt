/*
 * Handles text entered for steps: it stores the string in shared Compose state, reports a
 * MeasurementsLogged event tagged "steps", then calls the package-level save function with every
 * daily log holder. The holders are shared with the sibling field lambdas, so each keystroke that
 * reaches this callback leads to a save call over all fields.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

/** Stores the entered steps amount, tracks the measurement and saves the daily log. */
internal class StepsAmountLambda(
  private val onTrackingEvent: (TrackingEvent) -> Unit,
  private val stepsAmount: MutableState<String>,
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
  private val waistAmount: MutableState<String>,
  private val selectedExerciseToday: MutableState<BinaryOptionNullable?>
) : (String) -> Unit {
  override fun invoke(it: String) {
    // The text is stored exactly as typed, with no parsing, so an empty or non-numeric string is
    // kept and still tracked and saved.
    stepsAmount.value = it
    // MeasurementsLogged carries the measurement name as a plain string property, here "steps".
    onTrackingEvent(TrackingEvent.MeasurementsLogged(TrackingEvent.MeasurementsLogged.Properties("steps")))
    // save receives the stepsAmount holder, which was updated above, so the new text is visible to
    // it; the arguments are positional and must keep save's order.
    save(
      onTriggerSave, settings,
      dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
      weightAmount, mealsOutAmount, selectedEnergyLevel,
      selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
      sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
    )
  }
}
