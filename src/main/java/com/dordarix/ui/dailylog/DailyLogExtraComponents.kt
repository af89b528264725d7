/*
 * Renders the extra daily log section from a loaded log and saves it back as an `EnterLogRequest`.
 * `DailyLogExtraComponents` seeds one saveable state per field from `state.data` and hands all of
 * them to `DailyLogExtraComponentsColumnContent`, which edits them. The field handlers call
 * `save`, which reads every state and passes the request through `saveDailyLog` to
 * `onTriggerSave`. A caller can also set `triggerMacroGoalUpdate` to force one save with the macro
 * goal update flag on. `DailyLogDivider` is the shared separator for the section.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dordarix.data.model.local.BinaryOptionNullable
import com.dordarix.data.model.local.Level
import com.dordarix.data.model.local.SelectOption
import com.dordarix.data.model.local.Settings
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.util.parseWaist
import com.dordarix.ui.util.parseWeight
import com.dordarix.ui.util.postWaist
import com.dordarix.ui.util.postWeight

@Composable
fun DailyLogExtraComponents(
    state: DailyLogUiState.Success,
    onTriggerSave: (EnterLogRequest, Boolean) -> Unit = { _, _ -> },
    onTrackingEvent: (TrackingEvent) -> Unit = {},
    triggerMacroGoalUpdate: MutableState<Boolean>? = null,
    onWorkoutClick: (WorkoutData) -> Unit = {},
) {
    val data = state.data
    val profile = state.profile
    val preferences = state.preferences
    val settings = state.settings
    val unit = settings.unit
    val isImperial = unit == UnitOfMeasurement.Imperial
    // Every state is keyed on `data`, so a newly loaded log replaces all edits, while a rotation
    // keeps them. Missing numeric fields start as "0", so an absent alcohol count shows and saves
    // as 0.
    val alcoholIntakeState = rememberSaveable(data) { mutableStateOf(data.alcoholIntake ?: "0") }
    val mealOutState = rememberSaveable(data) { mutableStateOf(data.mealOut ?: "0") }
    // Waist and weight are held in display form, after `parseWaist` or `parseWeight` with the
    // current unit. They are converted back with the same `settings.unit` in `saveDailyLog`.
    val waistState = rememberSaveable(data) { mutableStateOf((data.waist ?: "0").parseWaist(unit)) }
    val weightState = rememberSaveable(data) { mutableStateOf((data.weight ?: "0.00").parseWeight(unit)) }
    val sleepState = rememberSaveable(data) { mutableStateOf(data.sleep ?: "0") }
    val stepsState = rememberSaveable(data) { mutableStateOf(data.steps ?: "0") }
    // Level and option states stay null when the log has none, and then the request sends a null
    // id for that field.
    val energyLevelState = rememberSaveable(data) { mutableStateOf<Level?>(data.energyLevel) }
    val hungerLevelState = rememberSaveable(data) { mutableStateOf<Level?>(data.hungerLevel) }
    val bowelMovementState = rememberSaveable(data) { mutableStateOf(data.bowelMovement) }
    val exercisedTodayState = rememberSaveable(data) { mutableStateOf(data.exerciseToday) }
    val prioritizeTodayState = rememberSaveable(data) { mutableStateOf<SelectOption?>(data.feelingToday) }
    val gratitudeState = rememberSaveable(data) { mutableStateOf(data.positivesToday ?: "") }
    val reflectionsState = rememberSaveable(data) { mutableStateOf(data.dailyReflections ?: "") }

    // A pending macro goal update is consumed once and saved with the update flag set
    if (triggerMacroGoalUpdate?.value == true) {
        // The flag is cleared before the save. A later recomposition then sees false and does not
        // send the request a second time.
        triggerMacroGoalUpdate.value = false
        onTriggerSave.saveDailyLog(
            settings = settings,
            reflections = reflectionsState,
            alcoholServings = alcoholIntakeState,
            bowelMovement = bowelMovementState,
            weight = weightState,
            mealsOut = mealOutState,
            energyLevel = energyLevelState,
            hungerLevel = hungerLevelState,
            gratitude = gratitudeState,
            prioritizeToday = prioritizeTodayState,
            hrsSleep = sleepState,
            steps = stepsState,
            waist = waistState,
            exercisedToday = exercisedTodayState,
            updateMacroGoal = true,
        )
    }

    SuApplicationTheme {
        Surface {
                // `DailyLogExtraComponentsColumnContent` returns a composable lambda, which the
                // trailing `()` invokes at once. Its arguments are positional, so this order must
                // match its parameter list exactly.
                DailyLogExtraComponentsColumnContent(
                    preferences,
                    alcoholIntakeState,
                    onTrackingEvent,
                    onTriggerSave,
                    reflectionsState,
                    bowelMovementState,
                    weightState,
                    settings,
                    mealOutState,
                    energyLevelState,
                    hungerLevelState,
                    gratitudeState,
                    prioritizeTodayState,
                    sleepState,
                    stepsState,
                    waistState,
                    exercisedTodayState,
                    isImperial,
                    data,
                    {
                        // A null or non-numeric log id gives a null `dailyLogId`, and a profile
                        // without `userProfile` gives a null `memberId`. The raw `onWorkoutClick`
                        // is also passed on for other workout entries.
                        onWorkoutClick(
                            WorkoutData(
                                dailyLogId = data.id?.toLongOrNull(),
                                memberId = profile.userProfile?.id
                            )
                        )
                    },
                    onWorkoutClick
                )()
        }
    }
}

/**
 * Builds one `EnterLogRequest` from the current state values and invokes the receiver callback
 * with it and `updateMacroGoal`. Counts that fail `toIntOrNull` fall back to 0: a steps value of
 * "12a" is sent as 0, and "8000" is sent as 8000. Sleep is sent as the raw string. Unset yes/no
 * answers and levels are sent as null rather than false.
 */
private fun ((EnterLogRequest, Boolean) -> Unit).saveDailyLog(
    settings: Settings,
    reflections: MutableState<String>,
    alcoholServings: MutableState<String>,
    bowelMovement: MutableState<BinaryOptionNullable?>,
    weight: MutableState<String>,
    mealsOut: MutableState<String>,
    energyLevel: MutableState<Level?>,
    hungerLevel: MutableState<Level?>,
    gratitude: MutableState<String>,
    prioritizeToday: MutableState<SelectOption?>,
    hrsSleep: MutableState<String>,
    steps: MutableState<String>,
    waist: MutableState<String>,
    exercisedToday: MutableState<BinaryOptionNullable?>,
    updateMacroGoal: Boolean = false
) = invoke(
    EnterLogRequest(
        additionalComments = reflections.value,
        alcoholicDrinks = alcoholServings.value.toIntOrNull() ?: 0,
        bowelMovement = bowelMovement.value?.toBoolean(),
        currentWeight = weight.value.postWeight(settings.unit),
        eatOutQty = mealsOut.value.toIntOrNull() ?: 0,
        energy = energyLevel.value?.id,
        hunger = hungerLevel.value?.id,
        positiveTakeaways = gratitude.value,
        sas = prioritizeToday.value?.id,
        sleep = hrsSleep.value,
        steps = steps.value.toIntOrNull() ?: 0,
        waist = waist.value.postWaist(settings.unit),
        workout = exercisedToday.value?.toBoolean()
    ),
    updateMacroGoal
)

@Composable
@Suppress("FunctionNaming")
private fun DefaultPreview() = SuApplicationTheme {
}

/**
 * Draws a full-width separator in the theme's gray2 colour. Any modifier from the caller is
 * applied before the sizing.
 */
@Composable
fun DailyLogDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .width(1.dp),
        color = SuApplicationTheme.colors.gray2
    )
}

/**
 * Saves the whole log from every field's state; the field handlers call it positionally, in
 * saveDailyLog's parameter order, with the macro goal update flag off.
 */
internal fun save(
    onTriggerSave: (EnterLogRequest, Boolean) -> Unit,
    settings: Settings,
    reflections: MutableState<String>,
    alcoholServings: MutableState<String>,
    bowelMovement: MutableState<BinaryOptionNullable?>,
    weight: MutableState<String>,
    mealsOut: MutableState<String>,
    energyLevel: MutableState<Level?>,
    hungerLevel: MutableState<Level?>,
    gratitude: MutableState<String>,
    prioritizeToday: MutableState<SelectOption?>,
    hrsSleep: MutableState<String>,
    steps: MutableState<String>,
    waist: MutableState<String>,
    exercisedToday: MutableState<BinaryOptionNullable?>,
) = onTriggerSave.saveDailyLog(
    settings, reflections, alcoholServings, bowelMovement, weight, mealsOut, energyLevel,
    hungerLevel, gratitude, prioritizeToday, hrsSleep, steps, waist, exercisedToday
)
