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

/**
 * Binds the view model's flows to the stateless overload and wraps callbacks that must record
 * flags or events first.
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
    onShowRecipe: ((Long) -> Unit)? = null,
    onWorkoutClick: (WorkoutData) -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    onRowClick: ((String) -> Unit)? = null,
    onShowFTUE: () -> Unit = {},
) {
    // These collections pause below STARTED and resume on restart, along with the reload effect.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val saveState = viewModel.saveState.collectAsStateWithLifecycle()
    val macroSetState = viewModel.macroSetState.collectAsStateWithLifecycle()
    val manualUpdateState = viewModel.manualUpdateState.collectAsStateWithLifecycle()
    val sharedRecipeState = viewModel.sharedRecipeState.collectAsStateWithLifecycle()
    val healthConnectSyncState = viewModel.healthConnectSyncState.collectAsStateWithLifecycle()
    val healthConnectFailure = viewModel.healthConnectFailure.collectAsStateWithLifecycle()
    val updatingLog = viewModel.updatingLog.collectAsStateWithLifecycle()
    val ntSdkLoading = viewModel.ntSdkConfig.isLoading().observeAsState()
    // observeAsState gives null before the first value, so that case counts as not loading.
    val isNtSdkLoading = ntSdkLoading.value == true
    val date = viewModel.date.collectAsStateWithLifecycle()
    val selectedMacroGoalSetId = viewModel.selectedMacroGoalSetId.collectAsStateWithLifecycle()
    val newCustomMacroGoalId = viewModel.newCustomMacroGoalId

    val shouldNavigateToSettings = viewModel.shouldNavigateToSettings.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // When the screen starts again, reload the data the user may have changed elsewhere.
    LaunchedEffect(lifecycleEvent) {
        // The flags below are set by the click handlers before leaving the screen, so a restart
        // reloads only what the user went to change.
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            // Only the first matching flag reloads, so goals win over workouts and workouts over
            // custom macros.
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

            // Settings are checked apart from the when, so they reload even when another reload
            // has already run.
            if (viewModel.isEditingSettings) {
                viewModel.reloadForSettings()
            }
        }
    }
    // Setting the flag before navigating keeps later recompositions, while the request is still
    // true, from navigating again; the ON_START check then reloads settings.
    if (shouldNavigateToSettings.value && !viewModel.isEditingSettings) {
        viewModel.isEditingSettings = true
        onNavigateToSettings()
    }

    DailyLogScreen(
        modifier = modifier,
        uiState = uiState.value,
        saveState = saveState.value,
        macroSetState = macroSetState.value,
        manualUpdateState = manualUpdateState.value,
        healthConnectSyncState = healthConnectSyncState.value,
        healthConnectFailure = healthConnectFailure.value,
        sharedRecipeState = sharedRecipeState.value,
        isNtSdkLoading = isNtSdkLoading,
        updatingLog = updatingLog.value,
        date = date.value,
        newCustomMacroGoalId = newCustomMacroGoalId,
        selectedMacroGoalSetId = selectedMacroGoalSetId.value,
        onCardClick = onCardClick,
        onAddMealClick = onAddMealClick,
        onNutritionSummaryClick = onNutritionSummaryClick,
        onSingleTabButtonClick = onSingleTabButtonClick,
        onMacrosMenuClick = { macroGoalSet ->
            viewModel.isEditingCustomMacros = true
            viewModel.trackEvent(TrackingEvent.CreateCustomMacros)
            onMacrosMenuClick?.invoke(macroGoalSet)
        },
        onGoalsClick = { accepting ->
            if (accepting) viewModel.isAcceptingGoal = true
            onGoalsClick?.invoke()
        },
        onDateSelected = { selectedDate, isCalendar ->
            viewModel.load(selectedDate)
            viewModel.trackEvent(
                TrackingEvent.LogDateSelected(
                    TrackingEvent.LogDateSelected.Properties(
                        if (isCalendar) {
                            TrackingEvent.LogDateSelected.DateSelectorElement.Calendar.value
                        } else {
                            TrackingEvent.LogDateSelected.DateSelectorElement.DateChevron.value
                        },
                    ),
                ),
            )
        },
        onMacroSetIdSelected = { id ->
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
        onRecipeShown = { id ->
            viewModel.recipeShown()
            onShowRecipe?.invoke(id)
        },
        onUpdateAndTrackScreen = { isLoading, showError, showSaveState, showMacroSetState, showManualUpdateState ->
            viewModel.updateAndTrackScreen(
                isLoading,
                showError,
                showSaveState,
                showMacroSetState,
                showManualUpdateState,
            )
        },
        onTrackEvent = { event, trackLater ->
            if (trackLater) {
                // Queued events are held by the view model rather than sent at once.
                viewModel.addTrackingEvent(event)
            } else {
                viewModel.trackEvent(event)
            }
        },
        onSaveLog = { request, isMacroUpdate ->
            if (isMacroUpdate) {
                viewModel.updateMacroGoalSet(request)
                // Cleared after the macro update is sent, so the new set's id is passed down only
                // until it is first saved.
                viewModel.newCustomMacroGoalId = null
            } else {
                viewModel.saveDailyLog(request)
            }
        },
        onUpdateMacros = { request, manual ->
            viewModel.updateMacrosManually(request, manual)
        },
        onWorkoutClick = { workout: WorkoutData ->
            viewModel.isEditingWorkout = true
            onWorkoutClick(workout)
        },
        onClearFailure = { failure ->
            viewModel.clearHealthConnectFailure(failure)
        },
        onRowClick = onRowClick,
        onShowFTUE = onShowFTUE,
    )
}
