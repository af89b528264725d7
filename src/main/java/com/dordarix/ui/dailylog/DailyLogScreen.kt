/*
 * Connects a daily nutrition log screen to its view model and adds helpers for choosing macro goal
 * sets, entering macros by hand and showing Health Connect sync status. The stateful
 * DailyLogScreen collects the view model's flows and one LiveData into Compose state. It passes
 * their current values to a stateless DailyLogScreen overload and turns that overload's callbacks
 * into view-model calls and tracking events. Before navigating away it sets flags on the view
 * model, such as isAcceptingGoal or isEditingWorkout, and the next ON_START reads them to decide
 * what to reload. ManualInputView keeps the edited amounts locally and builds an
 * UpdateMacrosRequest from them on every change.
 */
package com.dordarix.ui.dailylog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.ui.util.rememberLifecycleEvent
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.remote.UpdateMacrosRequest
import com.dordarix.ui.util.calcCalories
import com.dordarix.ui.util.parseWater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.postWater
import com.dordarix.ui.util.weight
import androidx.compose.ui.tooling.preview.Preview

/**
 * Binds the view model to the stateless overload. Each nullable navigation callback is only
 * invoked if it was supplied. Several callbacks are wrapped so that a view-model flag is set or an
 * event is tracked before navigation happens.
 */
@Composable
fun DailyLogScreen(
    modifier: Modifier = Modifier,
    viewModel: DailyLogViewModel,
    onCardClick: (() -> Unit)? = null,
    onAddMealClick: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onSingleTabButtonClick: ((String) -> Unit)? = null,
    onMacrosMenuClick: ((MacroGoalSet) -> Unit)? = null,
    onGoalsClick: (() -> Unit)? = null,
    onPreferencesClick: (() -> Unit)? = null,
    onShowRecipe: ((Long) -> Unit)? = null,
    onWorkoutClick: (WorkoutData) -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    onRowClick: ((String) -> Unit)? = null,
    onShowFTUE: () -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val saveState = viewModel.saveState.collectAsStateWithLifecycle()
    val macroSetState = viewModel.macroSetState.collectAsStateWithLifecycle()
    val manualUpdateState = viewModel.manualUpdateState.collectAsStateWithLifecycle()
    val sharedRecipeState = viewModel.sharedRecipeState.collectAsStateWithLifecycle()
    val healthConnectSyncState = viewModel.healthConnectSyncState.collectAsStateWithLifecycle()
    val healthConnectFailure = viewModel.healthConnectFailure.collectAsStateWithLifecycle()
    val updatingLog = viewModel.updatingLog.collectAsStateWithLifecycle()
    // The SDK loading flag comes from LiveData and is null until its first value, so it counts as
    // loading only when it is exactly true.
    val ntSdkLoading = viewModel.ntSdkConfig.isLoading.observeAsState()
    val isNtSdkLoading = ntSdkLoading.value == true
    val date = viewModel.date.collectAsStateWithLifecycle()
    val selectedMacroGoalSetId = viewModel.selectedMacroGoalSetId.collectAsStateWithLifecycle()
    // Read as a plain property at composition time rather than collected as state.
    val newCustomMacroGoalId = viewModel.newCustomMacroGoalId

    val shouldNavigateToSettings = viewModel.shouldNavigateToSettings.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // When the screen starts again, reload the data the user may have changed elsewhere.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            // At most one of these three reloads runs per start, in priority order: goals, then
            // workouts, then custom macros. For example, if both isAcceptingGoal and
            // isEditingWorkout are true, only reloadForGoals runs.
            when {
                viewModel.isAcceptingGoal -> {
                    viewModel.reloadForGoals()
                }

                viewModel.isEditingWorkout -> {
                    viewModel.reloadForWorkouts()
                }

                viewModel.isEditingCustomMacros -> {
                    viewModel.reloadForMacros()
                }
            }

            // Checked outside the when, so a settings reload can run together with any of the
            // reloads above.
            if (viewModel.isEditingSettings) {
                viewModel.reloadForSettings()
            }
        }
    }
    // This runs during composition, not inside an effect. Setting isEditingSettings first means
    // recompositions while shouldNavigateToSettings stays true do not call onNavigateToSettings
    // again until that flag becomes false.
    if (shouldNavigateToSettings.value && !viewModel.isEditingSettings) {
        viewModel.isEditingSettings = true
        onNavigateToSettings()
    }

    // All state is passed down as plain values. The stateless overload reports user actions only
    // through the lambdas below.
    DailyLogScreen(
        modifier = modifier,
        state = uiState.value,
        saveState = saveState.value,
        macroSetState = macroSetState.value,
        manualUpdateState = manualUpdateState.value,
        healthConnectSyncState = healthConnectSyncState.value,
        healthConnectFailure = healthConnectFailure.value,
        sharedRecipeState = sharedRecipeState.value,
        sdkConfigIsLoading = isNtSdkLoading,
        updating = updatingLog.value,
        date = date.value,
        newCustomMacroGoalId = newCustomMacroGoalId,
        macroSetId = selectedMacroGoalSetId.value,
        onCardClick = onCardClick,
        onAddMealClick = onAddMealClick,
        onNutritionSummaryClick = onNutritionSummaryClick,
        onSingleTabButtonClick = onSingleTabButtonClick,
        onMacrosMenuClick = { macroGoalSet ->
            viewModel.isEditingCustomMacros = true
            viewModel.trackEvent(TrackingEvent.CreateCustomMacros)
            onMacrosMenuClick?.invoke(macroGoalSet)
        },
        onPreferencesClick = onPreferencesClick,
        onGoalsClick = { accepting ->
            if (accepting) viewModel.isAcceptingGoal = true
            onGoalsClick?.invoke()
        },
        onDateUpdated = { selectedDate, isCalendar ->
            viewModel.load(selectedDate)
            viewModel.trackEvent(
                TrackingEvent.LogDateSelected(
                    TrackingEvent.LogDateSelected.Properties(
                        if (isCalendar) {
                            // isCalendar chooses which selector element the LogDateSelected event
                            // reports: Calendar when the date came from the calendar, DateChevron
                            // otherwise.
                            TrackingEvent.LogDateSelected.DateSelectorElement.Calendar.value
                        } else {
                            TrackingEvent.LogDateSelected.DateSelectorElement.DateChevron.value
                        },
                    ),
                ),
            )
        },
        onGoalSetChanged = { id ->
            viewModel.updatedSelectedMacroGoalSetId(id)
        },
        onErrorShown = {
            viewModel.errorShown()
        },
        onSaveStateShown = {
            viewModel.saveStateShown()
        },
        onMacroSetStateShown = {
            viewModel.macroSetStateShown()
        },
        onManualUpdateStateShown = {
            viewModel.manualUpdateStateShown()
        },
        onShowRecipe = { id ->
            viewModel.recipeShown()
            onShowRecipe?.invoke(id)
        },
        onTrackScreen = { isLoading, showError, showSaveState, showMacroSetState, showManualUpdateState ->
            viewModel.updateAndTrackScreen(
                isLoading,
                showError,
                showSaveState,
                showMacroSetState,
                showManualUpdateState,
            )
        },
        onTrackingEvent = { event, trackLater ->
            if (trackLater) {
                // When trackLater is true, the event is handed to addTrackingEvent instead of
                // being sent at once through trackEvent.
                viewModel.addTrackingEvent(event)
            } else {
                viewModel.trackEvent(event)
            }
        },
        onTriggerSave = { request, isMacroUpdate ->
            if (isMacroUpdate) {
                viewModel.updateMacroGoalSet(request)
                // Cleared after the macro goal set update is issued, so the next composition
                // passes null as newCustomMacroGoalId.
                viewModel.newCustomMacroGoalId = null
            } else {
                // A request with isMacroUpdate false is saved as the day's log instead of updating
                // the macro goal set.
                viewModel.saveDailyLog(request)
            }
        },
        onTriggerManualUpdate = { request, manual ->
            viewModel.updateMacrosManually(request, manual)
        },
        onWorkoutClick = { workout: WorkoutData ->
            viewModel.isEditingWorkout = true
            onWorkoutClick(workout)
        },
        clearHealthConnectFailure = { failure ->
            viewModel.clearHealthConnectFailure(failure)
        },
        onRowClick = onRowClick,
        onShowFTUE = onShowFTUE,
    )
}

/**
 * Returns true only when the group has no goals set and macroSetId does not select a user-created
 * set. With a null macroSetId, the result depends on macroGoalsNotSet alone.
 */
fun checkEmptyMacroGoalGroup(
    macroGoalGroup: MacroGoalGroup,
    macroGoalSets: List<MacroGoalSet>,
    macroSetId: Int?
): Boolean {
    val isUserCreatedMacroSet = isMemberCreatedMacroSet(macroGoalSets, macroSetId)
    return macroGoalGroup.macroGoalsNotSet() && !isUserCreatedMacroSet
}

// Picks the selected member-created set if there is one, otherwise the first user set,
// falling back to an empty set.
fun getSelectedCustomMacroOrDefault(
    macroGoalSets: List<MacroGoalSet>?, macroSetId: Int?
): MacroGoalSet {
    val isUserCreatedMacroSet = isMemberCreatedMacroSet(macroGoalSets, macroSetId)
    // If macroSetId names a user-created set, only that id matches; otherwise the first set with
    // setByUser wins. For example, with sets id 1 (not by user), id 2 and id 3 (both by user): id
    // 3 gives set 3, while id 1 or null gives set 2. If no set is by the user, or the list is
    // null, the zero-valued set is returned.
    return macroGoalSets?.firstOrNull { macro ->
        macro.setByUser && (!isUserCreatedMacroSet || macro.id == macroSetId)
    } ?: MacroGoalSet(0, "", 0, 0, 0, 0, 0, 0, true)
}

private fun isMemberCreatedMacroSet(
    macroGoalSets: List<MacroGoalSet>?, macroSetId: Int?
): Boolean {
    // A null macroSetId matches no set, and a null list gives null.
    val userCreatedMacroSet =
        macroGoalSets?.find { macro -> macroSetId?.let { macro.id == it } ?: false }
    // Comparing with true turns both a missing set and a null list into false.
    return userCreatedMacroSet?.setByUser == true
}

// Manual nutrition input: keeps the six macro amounts in saveable state and wires their edits to the save callback.
@Composable
fun ManualInputView(
    calories: String,
    carbs: String,
    fat: String,
    protein: String,
    fiber: String,
    water: String,
    caloriesEnabled: Boolean,
    carbsEnabled: Boolean,
    proteinEnabled: Boolean,
    fatEnabled: Boolean,
    fiberEnabled: Boolean,
    waterEnabled: Boolean,
    unit: UnitOfMeasurement,
    onTriggerSave: (UpdateMacrosRequest, Boolean) -> Unit = { _, _ -> },
) {
    // Each amount is keyed by the incoming string. When the parent passes a new value, the local
    // state resets to it and drops unsaved edits; otherwise the edits survive recreation.
    val caloriesAmount = rememberSaveable(calories) { mutableStateOf(calories) }
    val carbsAmount = rememberSaveable(carbs) { mutableStateOf(carbs) }
    val fatAmount = rememberSaveable(fat) { mutableStateOf(fat) }
    val proteinAmount = rememberSaveable(protein) { mutableStateOf(protein) }
    val fiberAmount = rememberSaveable(fiber) { mutableStateOf(fiber) }
    // Keyed by both water and unit, so changing the unit re-parses the stored water into that
    // unit's display form. save converts it back with postWater.
    val waterAmount = rememberSaveable(water, unit) {
        mutableStateOf(water.parseWater(unit))
    }

    // Any text that does not parse as a float, including an empty field, is sent as 0f. For
    // example, "12.5" gives 12.5f and "abc" gives 0f. sendMacros is passed through unchanged as
    // the callback's second argument.
    fun save(sendMacros: Boolean = false) {
        onTriggerSave(
            UpdateMacrosRequest(
                calories = caloriesAmount.value.toFloatOrNull() ?: 0f,
                carbs = carbsAmount.value.toFloatOrNull() ?: 0f,
                fat = fatAmount.value.toFloatOrNull() ?: 0f,
                protein = proteinAmount.value.toFloatOrNull() ?: 0f,
                fiber = fiberAmount.value.toFloatOrNull() ?: 0f,
                water = waterAmount.value.postWater(unit).toFloatOrNull() ?: 0f,
            ),
            sendMacros
        )
    }
    // Editing carbs, fat or protein recomputes calories from the three current strings with
    // calcCalories, which overwrites any hand-typed calories. Fiber and water edits leave calories
    // alone. Every edit saves with sendMacros true, while onDone saves with false.
    NutritionDataBox(
        modifier = Modifier,
        // values:
        caloriesValue = caloriesAmount.value,
        carbsValue = carbsAmount.value,
        fatValue = fatAmount.value,
        proteinValue = proteinAmount.value,
        fiberValue = fiberAmount.value,
        waterValue = waterAmount.value,
        // states:
        caloriesEnabled = caloriesEnabled,
        carbsEnabled = carbsEnabled,
        proteinEnabled = proteinEnabled,
        fatEnabled = fatEnabled,
        fiberEnabled = fiberEnabled,
        waterEnabled = waterEnabled,
        isImperialUnit = unit == UnitOfMeasurement.Imperial,
        // callbacks:
        onCarbsValueChange = { value ->
            carbsAmount.value = value
            caloriesAmount.value = calcCalories(carbsAmount.value, fatAmount.value, proteinAmount.value)
            save(true)
        },
        onFatValueChange = { value ->
            fatAmount.value = value
            caloriesAmount.value = calcCalories(carbsAmount.value, fatAmount.value, proteinAmount.value)
            save(true)
        },
        onProteinValueChange = { value ->
            proteinAmount.value = value
            caloriesAmount.value = calcCalories(carbsAmount.value, fatAmount.value, proteinAmount.value)
            save(true)
        },
        onFiberValueChange = { value ->
            fiberAmount.value = value
            save(true)
        },
        onWaterValueChange = { value ->
            waterAmount.value = value
            save(true)
        },
        onDone = { save() },
    )
}

/**
 * Shows a label, a colored status badge and an info button in one row. The when expressions have
 * no else branch, so together they cover every HealthConnectSyncState subtype, and adding a
 * subtype requires updating all three.
 */
@Composable
fun ColumnScope.HealthConnectView(
    state: HealthConnectSyncState,
    onInfoClick: () -> Unit
) {
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Waiting, Updating and Synced each map to their own status string.
        val statusText = when (state) {
            is HealthConnectSyncState.Waiting -> R.string.status_waiting
            is HealthConnectSyncState.Updating -> R.string.status_updating
            is HealthConnectSyncState.Synced -> R.string.status_synced
        }
        // Badge colors follow the same three cases: the error color for Waiting, the badge
        // background for Updating and the light primary variant for Synced.
        val statusBackground = when (state) {
            is HealthConnectSyncState.Waiting -> SuApplicationTheme.colors.errorTheme
            is HealthConnectSyncState.Updating -> SuApplicationTheme.elementColors.badgeBackground
            is HealthConnectSyncState.Synced -> SuApplicationTheme.colors.primaryVariantLightTheme
        }
        // Both Waiting and Updating use onPrimary text, while Synced uses the background's content
        // color to contrast with its lighter badge.
        val statusTextColor = when (state) {
            is HealthConnectSyncState.Waiting -> MaterialTheme.colors.onPrimary
            is HealthConnectSyncState.Updating -> MaterialTheme.colors.onPrimary
            is HealthConnectSyncState.Synced -> SuApplicationTheme.colors.onBackgroundTheme
        }
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(R.string.health_connect_status),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
        )
        // clip comes before background so the fill is drawn inside the 3.dp rounded corners; in
        // the reverse order the corners would stay square.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
                .clip(shape = RoundedCornerShape(3.dp))
                .background(statusBackground),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 4.dp)
                    .align(Alignment.Center),
                text = stringResource(statusText),
                textAlign = TextAlign.Center,
                color = statusTextColor,
                style = MaterialTheme.typography.caption2.weight(FontWeight.W500)
            )
        }
        IconButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = { onInfoClick.invoke() }
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null
            )
        }
    }
}

private fun MutableState<String>.readManualInputText(): String {
    return value
}

/**
 * Builds one request from the text fields, turning unparsable text into 0f and converting water
 * with postWater for defaultUnit. It then hands the request and the autoSave flag to save in a
 * single call.
 */
private fun saveManualInput(
    save: (request: UpdateMacrosRequest, autoSave: Boolean) -> Unit,
    defaultUnit: UnitOfMeasurement,
    inputCalories: MutableState<String>,
    inputProtein: MutableState<String>,
    inputCarbs: MutableState<String>,
    inputFats: MutableState<String>,
    inputWeight: MutableState<String>,
    inputWaters: MutableState<String>,
    autoSave: Boolean = false
) {
    val request = UpdateMacrosRequest(
        calories = inputCalories.readManualInputText().toFloatOrNull() ?: 0f,
        protein = inputProtein.readManualInputText().toFloatOrNull() ?: 0f,
        carbs = inputCarbs.readManualInputText().toFloatOrNull() ?: 0f,
        fat = inputFats.readManualInputText().toFloatOrNull() ?: 0f,
        water = inputWaters.readManualInputText().postWater(
            unit = defaultUnit
        ).toFloatOrNull() ?: 0f
    )
    save.invoke(request, autoSave)
}

/**
 * Renders only the theme wrapper with empty content.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}
