/*
 * Handles a bowel movement choice: it writes the choice into shared Compose state, reports a
 * tracking event, then passes every daily log holder, with onTriggerSave and settings, to the
 * package-level save function. Because the class implements (SelectOption) -> Unit, an instance
 * can be handed straight to a callback parameter. The MutableState holders are shared with the
 * sibling field lambdas, so each save call is given the holders of all fields at once.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

/** Stores the selected bowel movement option, tracks it and saves the daily log. */
internal class BowelMovementLambda(
  private val onTrackingEvent: (TrackingEvent) -> Unit,
  private val selectedBowelMovement: MutableState<BinaryOptionNullable?>,
  private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
  private val settings: Settings,
  private val dailyReflectionsValue: MutableState<String>,
  private val alcoholAmount: MutableState<String>,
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
) : (SelectOption) -> Unit {
  override fun invoke(it: SelectOption) {
    // The cast throws ClassCastException for any SelectOption that is not a BinaryOptionNullable,
    // and then no tracking or save happens.
    selectedBowelMovement.value = it as BinaryOptionNullable
    onTrackingEvent(TrackingEvent.BowelMovementLogged)
    // save is handed the holders, not their values, so the assignment above must come first for
    // the new choice to be visible to it. The arguments are positional, and several share the
    // MutableState<String> type, so a reordered call would still compile.
    save(
      onTriggerSave, settings,
      dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
      weightAmount, mealsOutAmount, selectedEnergyLevel,
      selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
      sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
    )
  }
}
