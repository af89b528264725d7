/*
 * Handles a change of hunger level by storing it in shared Compose state, reporting
 * HungerLevelLogged and then calling the package-level save function with every daily log holder.
 * The same holders are used by the sibling field lambdas, so any one of them triggers a save over
 * the whole log.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.MutableState
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.remote.EnterLogRequest

/** Stores the selected hunger level, tracks it and saves the daily log. */
internal class HungerLevelLambda(
  private val onTrackingEvent: (TrackingEvent) -> Unit,
  private val selectedHungerLevel: MutableState<Level?>,
  private val onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
  private val settings: Settings,
  private val dailyReflectionsValue: MutableState<String>,
  private val alcoholAmount: MutableState<String>,
  private val selectedBowelMovement: MutableState<BinaryOptionNullable?>,
  private val weightAmount: MutableState<String>,
  private val mealsOutAmount: MutableState<String>,
  private val selectedEnergyLevel: MutableState<Level?>,
  private val positivesTodayValue: MutableState<String>,
  private val selectedFeelingToday: MutableState<SelectOption?>,
  private val sleepAmount: MutableState<String>,
  private val stepsAmount: MutableState<String>,
  private val waistAmount: MutableState<String>,
  private val selectedExerciseToday: MutableState<BinaryOptionNullable?>
) : (Level?) -> Unit {
  override fun invoke(level: Level?) {
    // Null is stored as given, clearing the selection, and the event and save still follow. This
    // write comes before save so the holder passed on already carries the new level.
    selectedHungerLevel.value = level
    onTrackingEvent(TrackingEvent.HungerLevelLogged)
    // The arguments are positional and several share a type, so a swapped pair would compile and
    // write into the wrong field.
    save(
      onTriggerSave, settings,
      dailyReflectionsValue, alcoholAmount, selectedBowelMovement,
      weightAmount, mealsOutAmount, selectedEnergyLevel,
      selectedHungerLevel, positivesTodayValue, selectedFeelingToday,
      sleepAmount, stepsAmount, waistAmount, selectedExerciseToday
    )
  }
}
