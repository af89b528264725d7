/*
 * Renders the daily log for one date, choosing between an SDK loading view, a plain loading view,
 * an error dialog and the full log. The choice depends on the config flag and the UI state. On
 * success it works out which meal logging mode applies to the shown date. It then lays out a
 * header with the date controls above a body, which is either the manual or Health Connect cards
 * or the SDK meal log screen, with a snackbar host anchored under the header. Save, macro set and
 * manual update states become one-off snackbars through LaunchedEffect, each followed by its
 * "shown" callback so the caller can move the state on. Two remembered flags, for a macro goal
 * refresh and a tracker reload, are raised here and handed to child composables, and the date
 * picker dialog is drawn outside every branch.
 */
package com.dordarix.ui.dailylog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.meallog.DailyMacrosStyle
import com.dordarix.R
import com.dordarix.data.model.local.MealLoggingService
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.local.WorkoutData
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.data.model.remote.UpdateMacrosRequest
import com.dordarix.ui.goals.GoalSection
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.uicomponents.AppDialog
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.healthConnectDateFormatter
import com.dordarix.ui.util.healthConnectSyncDateFormatter
import com.norvorio.nutritiontrackersdk.uicomponents.DatePicker
import com.norvorio.nutritiontrackersdk.meallog.DailyMacrosCard
import com.norvorio.nutritiontrackersdk.meallog.MealLogScreen
import com.norvorio.nutritiontrackersdk.meallog.WaterCard
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Every action is reported back through callbacks. Those with a null default are called with
 * ?.invoke, so leaving one out just makes that action do nothing. The ones with empty lambda
 * defaults are always safe to call.
 */
@Composable
fun DailyLogScreen(
    modifier: Modifier = Modifier,
    state: DailyLogUiState,
    saveState: SaveState,
    macroSetState: MacroSetState,
    manualUpdateState: ManualUpdateState,
    healthConnectSyncState: HealthConnectSyncState,
    healthConnectFailure: HealthConnectFailure,
    sharedRecipeState: SharedRecipeState,
    sdkConfigIsLoading: Boolean,
    updating: Boolean,
    date: String,
    newCustomMacroGoalId: String? = null,
    macroSetId: Int? = null,
    onCardClick: (() -> Unit)? = null,
    onAddMealClick: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onSingleTabButtonClick: ((String) -> Unit)? = null,
    onMacrosMenuClick: ((MacroGoalSet) -> Unit)? = null,
    onGoalsClick: ((fromFab: Boolean) -> Unit)? = null,
    onPreferencesClick: (() -> Unit)? = null,
    onDateUpdated: ((String, fromUser: Boolean) -> Unit)? = null,
    onGoalSetChanged: ((id: Int) -> Unit)? = null,
    onErrorShown: () -> Unit = {},
    onSaveStateShown: () -> Unit = {},
    onMacroSetStateShown: () -> Unit = {},
    onManualUpdateStateShown: () -> Unit = {},
    onShowRecipe: (id: Long) -> Unit = {},
    onTrackScreen: (
        isEdit: Boolean, dailyLog: Boolean,
        recipeModal: Boolean, weeklyView: Boolean,
        hideTabs: Boolean,
    ) -> Unit = { _, _, _, _, _ -> },
    onTrackingEvent: (event: TrackingEvent, post: Boolean) -> Unit = { _, _ -> },
    onTriggerSave: (req: EnterLogRequest, api: Boolean) -> Unit = { _, _ -> },
    onTriggerManualUpdate: (req: UpdateMacrosRequest, api: Boolean) -> Unit = { _, _ -> },
    onWorkoutClick: (WorkoutData) -> Unit = {},
    clearHealthConnectFailure: (type: HealthConnectFailureType) -> Unit = {},
    onRowClick: ((mealId: String) -> Unit)? = null,
    onShowFTUE: () -> Unit = {},
) {
    // Raised when a new custom goal id arrives or the goal set changes, then passed to
    // DailyLogExtraComponents. This file only ever sets it to true. It uses plain remember rather
    // than rememberSaveable, so it starts false again after the activity is recreated.
    val triggerMacroGoalUpdate = remember { mutableStateOf(value = false) }
    // Raised when the date changes in NutritionTracker mode and when macroSetState is Reload, and
    // handed to MealLogScreen. Like the flag above, nothing in this file sets it back to false.
    val reloadNutritionTracker = remember { mutableStateOf(value = false) }
    // A single host serves every snackbar on the screen. showSnackbar suspends and queues, so
    // messages from the save, macro set and manual update effects appear one after another rather
    // than on top of each other.
    val snackBarHostState = remember { SnackbarHostState() }
    // The dialog driven by this flag is drawn at the very end, outside the loading and state
    // branches. A pick therefore still closes it even if the UI state changes while it is open.
    val showDatePicker = remember { mutableStateOf(false) }

    // While the SDK config loads, only the SDK loading view renders. The error, success and shared
    // recipe handling below are all skipped until it finishes.
    if (sdkConfigIsLoading) {
        SuApplicationTheme {
            SdkLoadingContent()
        }
    } else {
        when (state) {
            is DailyLogUiState.Loading -> {
                SuApplicationTheme {
                    LoadingContent()
                }
            }
            is DailyLogUiState.Error -> {
                // If the Error state carries no throwable, nothing is drawn at all for this state.
                state.throwable?.let { ErrorDialog(throwable = it, onErrorShown) }
            }
            is DailyLogUiState.Success -> {
                // A new custom macro goal asks for the macro goals to be refreshed
                if (newCustomMacroGoalId != null) {
                    // This runs during composition on every recomposition while the id is
                    // non-null. It only ever sets the flag to true.
                    triggerMacroGoalUpdate.value = true
                }

                // The remember slot lives inside the Success branch. If the state leaves Success
                // and comes back, the style starts over at Macros.
                var dailyMacrosStyle by remember {
                    mutableStateOf<DailyMacrosStyle>(DailyMacrosStyle.Macros)
                }

                // Any one of the three busy signals is enough to draw the overlay indicator, which
                // is emitted after the layout at the end of this branch.
                val showLoadingIndicator = updating ||
                        (manualUpdateState is ManualUpdateState.Saving) ||
                        macroSetState is MacroSetState.Updating

                /**
                 * Show FTUE once when the profile asks for it
                 */
                var showFtueVideo by rememberSaveable(state.profile.userProfile) {
                    // Keyed on the userProfile object, so a new profile re-reads its FTUE flag,
                    // while rememberSaveable keeps the cleared value across recreation. A null
                    // profile gives false.
                    mutableStateOf(state.profile.userProfile?.showDailyLogFTUEVideo ?: false)
                }
                if (showFtueVideo) {
                    // The callback is called directly in composition. Flipping the flag to false
                    // right after stops later recompositions from calling it again for the same
                    // profile.
                    onShowFTUE()
                    showFtueVideo = false
                }

                // Watch for snackbar updates
                when (saveState) {
                    is SaveState.Failed -> {
                        // stringResource is composable and cannot be called inside the effect's
                        // coroutine, so the text is resolved here first.
                        val message = stringResource(R.string.error_saving_message)
                        // Keyed on Unit, the effect runs once while this branch stays in
                        // composition. onSaveStateShown fires only after showSnackbar returns,
                        // that is when the snackbar is dismissed or times out. Another Failed
                        // state only shows again after the branch has left composition.
                        LaunchedEffect(Unit) {
                            snackBarHostState.showSnackbar(message)
                            onSaveStateShown()
                        }
                    }

                    is SaveState.Success -> {
                        val message = stringResource(R.string.saved_message)
                        LaunchedEffect(Unit) {
                            snackBarHostState.showSnackbar(message)
                            onSaveStateShown()
                        }
                    }

                    else -> {}
                }

                val mealLoggingService = state.settings.mealLoggingService
                val macroGoalGroup: MacroGoalGroup? = state.data.macroGoalGroup
                val macroGoal = state.data.waterMacroGoal
                val macroGoalSets = state.data.macroGoalSets
                // null == false is false, so a missing profile does not by itself count as no
                // coach. Evaluation short-circuits, which means checkEmptyMacroGoalGroup is only
                // reached with a non-null group and a non-empty set list.
                val noCoach = state.profile.userProfile?.hasCoach == false ||
                        macroGoalSets.isNullOrEmpty() ||
                        macroGoalGroup == null ||
                        checkEmptyMacroGoalGroup(macroGoalGroup, macroGoalSets, macroSetId)

                // A missing profile is treated as active.
                val profileInactive = state.profile.userProfile?.inactive ?: false
                val isImperial = state.settings.unit == UnitOfMeasurement.Imperial

                // These are Boolean switches for each tracked nutrient. They decide which cards
                // and fields appear, and they are combined below to decide whether the manual
                // input view shows at all.
                val calories = state.preferences.calories
                val carbs = state.preferences.carbs
                val protein = state.preferences.protein
                val fat = state.preferences.fat
                val fiber = state.preferences.fiber
                val water = state.preferences.water

                // Worked out once per composition and captured by both macros menu callbacks, in
                // the card body and in MealLogScreen.
                val selectedCustomMacro = getSelectedCustomMacroOrDefault(macroGoalSets, macroSetId)

                /**
                 * show content base on mealLoggingService
                 */
                // Days before the Health Connect sync date fall back to manual input
                val realStateManualMealLoggingService = if (mealLoggingService is MealLoggingService.HealthConnect) {
                    // With no recorded sync date, Health Connect mode is kept for every date.
                    val syncDateString = state.settings.healthConnectSyncDate
                    if (!syncDateString.isNullOrEmpty()) {
                        // The sync date and the log date are parsed with two different formatters.
                        // Each string must match its own formatter, or LocalDate.parse throws
                        // DateTimeParseException.
                        val syncDate =
                            LocalDate.parse(
                                syncDateString,
                                healthConnectSyncDateFormatter
                            )
                        val dataDate =
                            LocalDate.parse(state.data.date, healthConnectDateFormatter)
                        // For example, a sync date of the 10th and a log date of the 9th gives
                        // ManualInput, while a log date of the 10th is not before it and keeps
                        // Health Connect.
                        if (dataDate.isBefore(syncDate)) {
                            MealLoggingService.ManualInput
                        } else {
                            mealLoggingService
                        }
                    } else {
                        mealLoggingService
                    }
                } else {
                    mealLoggingService
                }

                // The layout is a ConstraintLayout so that the body and the snackbar host can hang
                // off the header, whatever height it takes.
                ConstraintLayout(
                    modifier = modifier.fillMaxSize(),
                ) {
                    // container is used by whichever body branch runs. The snackBar reference
                    // links to the date picker's bottom, so messages overlay the top of the body.
                    val (datePicker, spacer, container, snackBar) = createRefs()
                    SuApplicationTheme {
                        // The header gets the shared showDatePicker state and the date callback.
                        // The spacer is passed in as a slot so that it is created inside this
                        // layout's scope, where the other pieces can link to it.
                        DailyLogDatePickerContent(
                            modifier =
                                Modifier
                                    .padding(horizontal = 16.dp)
                                    .constrainAs(datePicker) {
                                        start.linkTo(parent.start)
                                        top.linkTo(parent.top)
                                        end.linkTo(parent.end)
                                        width = Dimension.fillToConstraints
                                    },
                            date = date,
                            showDatePicker = showDatePicker,
                            onDateUpdated = onDateUpdated,
                            onPreferencesClick = onPreferencesClick,
                            spacer = {
                                Spacer(
                                    modifier =
                                        Modifier.constrainAs(spacer) {
                                            start.linkTo(parent.start)
                                            // This zero-size spacer sits under the header and
                                            // serves as the anchor both body branches link their
                                            // top to.
                                            top.linkTo(datePicker.bottom)
                                            end.linkTo(parent.end)
                                        }
                                )
                            }
                        )
                    }

                    // Any other service value renders no body, leaving only the header and the
                    // snackbar host.
                    when (realStateManualMealLoggingService) {
                        MealLoggingService.ManualInput, MealLoggingService.HealthConnect -> {
                            // Daily Log Body
                            Column(
                                modifier =
                                    Modifier
                                        .constrainAs(container) {
                                            centerHorizontallyTo(parent)
                                            top.linkTo(spacer.bottom)
                                            bottom.linkTo(parent.bottom)
                                            // Fills the space under the header instead of
                                            // centring over it, so the date arrows stay tappable.
                                            height = Dimension.fillToConstraints
                                        }
                                        .verticalScroll(rememberScrollState()),

                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // If there is no goal, the goal section is left out. Its click
                                // reports true to onGoalsClick.
                                val goals = (state as DailyLogUiState.Success).goal
                                // Profile goal
                                goals?.let {
                                    GoalSection(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp)
                                            .padding(top = 16.dp),
                                        goal = it,
                                        onClick = { onGoalsClick?.invoke(true) },
                                    )
                                }

                                Spacer(modifier = Modifier.height(16.dp))

                                Column(
                                    Modifier.padding(horizontal = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Both the macro goal group and the water goal must be
                                    // present. Otherwise the macros card, the water card and the
                                    // manual input view are all skipped.
                                    if (macroGoalGroup != null && macroGoal != null) {
                                        DailyMacrosCard(
                                            macroGoalGroup,
                                            noCoach,
                                            profileInactive,
                                            calories,
                                            carbs,
                                            protein,
                                            fat,
                                            fiber,
                                            macroSetId,
                                            macroGoalSets,
                                            dailyMacrosStyle,
                                            {
                                                // Switches between the Macros and Pie views. This is
                                                // held only in local state and is never reported to
                                                // the caller.
                                                dailyMacrosStyle =
                                                    if (dailyMacrosStyle == DailyMacrosStyle.Macros)
                                                        DailyMacrosStyle.Pie
                                                    else
                                                        DailyMacrosStyle.Macros
                                            },
                                            {
                                                onMacrosMenuClick?.invoke(selectedCustomMacro)
                                            },
                                            {
                                                // The refresh flag is raised before the caller is
                                                // told the new set id. The same order is used in the
                                                // MealLogScreen branch.
                                                triggerMacroGoalUpdate.value = true
                                                onGoalSetChanged?.invoke(it)
                                            },
                                        )

                                        // The water card shows only when water tracking is
                                        // enabled. Its unit label is ounces for imperial settings
                                        // and millilitres otherwise.
                                        if (water) {
                                            // Only the first callback argument is used. It becomes
                                            // the water value of an UpdateMacrosRequest, sent with
                                            // api set to true.
                                            WaterCard(
                                                macroGoal,
                                                stringResource(
                                                    if (isImperial)
                                                        R.string.unit_ounce
                                                    else
                                                        R.string.unit_milliliter
                                                ),
                                                true,
                                                isImperial,
                                                { increment, _, _, _ ->
                                                    onTriggerManualUpdate(
                                                        UpdateMacrosRequest(water = increment.toFloat()),
                                                        true,
                                                    )
                                                },
                                            )
                                        }

                                        // Health Connect mode never shows manual fields. Manual
                                        // mode shows them only when at least one nutrient is
                                        // enabled, filled from the goal group and the water goal.
                                        val showManualInputView =
                                            realStateManualMealLoggingService == MealLoggingService.ManualInput
                                        if (showManualInputView &&
                                            (calories || carbs || protein || fat || fiber || water)
                                        ) {
                                            ManualInputView(
                                                calories = macroGoalGroup.calories.value,
                                                carbs = macroGoalGroup.carbs.value,
                                                fat = macroGoalGroup.fat.value,
                                                protein = macroGoalGroup.protein.value,
                                                fiber = macroGoalGroup.fiber.value,
                                                water = macroGoal.value,
                                                caloriesEnabled = calories,
                                                carbsEnabled = carbs,
                                                proteinEnabled = protein,
                                                fatEnabled = fat,
                                                fiberEnabled = fiber,
                                                waterEnabled = water,
                                                unit = (state as DailyLogUiState.Success).settings.unit,
                                                onTriggerSave = onTriggerManualUpdate,
                                            )
                                        }
                                    }
                                }

                                if (realStateManualMealLoggingService == MealLoggingService.HealthConnect) {
                                    // The sync dialog flag lives inside the Health Connect branch,
                                    // so it is dropped whenever the mode for the shown date
                                    // changes.
                                    var showSyncDialog by remember { mutableStateOf(value = false) }
                                    HealthConnectView(healthConnectSyncState) {
                                        showSyncDialog = true
                                    }
                                    if (showSyncDialog) {
                                        AppDialog(
                                            stringResource(R.string.health_connect_sync_dialog),
                                            stringResource(R.string.close)
                                        ) {
                                            showSyncDialog = false
                                        }
                                    }
                                }

                                // Tracking events from the extra components are always forwarded
                                // with post set to true. The shared refresh flag is passed so
                                // these components can react to goal changes.
                                DailyLogExtraComponents(
                                    state,
                                    onTriggerSave,
                                    { onTrackingEvent(it, true) },
                                    triggerMacroGoalUpdate,
                                    onWorkoutClick,
                                )

                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }

                        MealLoggingService.NutritionTracker -> {
                            // The saved-callback below is a plain lambda, not a composable, so it
                            // needs a scope in which to launch the suspending showSnackbar.
                            val coroutineScope = rememberCoroutineScope()
                            val savedText = stringResource(R.string.saved_message)
                            // This runs when the branch is entered and again each time the date
                            // string changes, asking MealLogScreen to reload.
                            LaunchedEffect(date) {
                                reloadNutritionTracker.value = true
                            }
                            // The first two flags are the negated macros and water preferences.
                            // Layout constraints match the manual branch, so the screen fills the
                            // space under the header.
                            MealLogScreen(
                                Modifier.constrainAs(container) {
                                    centerHorizontallyTo(parent)
                                    top.linkTo(spacer.bottom)
                                    bottom.linkTo(parent.bottom)
                                    height = Dimension.fillToConstraints
                                },
                                !state.preferences.macros,
                                !water,
                                false,
                                noCoach,
                                profileInactive,
                                calories,
                                carbs,
                                protein,
                                fat,
                                fiber,
                                isImperial,
                                macroSetId,
                                macroGoalSets,
                                macroGoalGroup,
                                macroGoal,
                                onCardClick,
                                onAddMealClick,
                                onNutritionSummaryClick,
                                onSingleTabButtonClick,
                                {
                                    onMacrosMenuClick?.invoke(selectedCustomMacro)
                                },
                                {
                                    // As in the card body, the refresh flag is raised before
                                    // onGoalSetChanged receives the id.
                                    triggerMacroGoalUpdate.value = true
                                    onGoalSetChanged?.invoke(it)
                                },
                                {
                                    coroutineScope.launch {
                                        // Launching means the callback returns at once, and the
                                        // message joins the queue on the shared host.
                                        snackBarHostState.showSnackbar(savedText)
                                    }
                                },
                                onRowClick,
                                WaterLoggedClick(onTrackingEvent),
                                onTrackScreen,
                                reloadNutritionTracker,
                                {
                                    // The same extra components as in the manual branch, passed in
                                    // as a slot for MealLogScreen to place.
                                    DailyLogExtraComponents(
                                        state,
                                        onTriggerSave,
                                        { onTrackingEvent(it, true) },
                                        triggerMacroGoalUpdate,
                                        onWorkoutClick,
                                    )
                                },
                                {
                                    // Unlike the manual branch, this goal section has no top
                                    // padding.
                                    state.goal?.let {
                                        GoalSection(
                                            modifier = Modifier.padding(horizontal = 16.dp),
                                            goal = it,
                                            onClick = { onGoalsClick?.invoke(true) },
                                        )
                                    }
                                },
                            )
                        }

                        else -> {}
                    }

                    // Anchored under the header, so snackbars appear near the top of the screen
                    // instead of at the bottom.
                    SnackbarHost(
                        modifier = Modifier
                            .constrainAs(snackBar) {
                                top.linkTo(datePicker.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        hostState = snackBarHostState,
                    )
                }

                macroSetState.let {
                    // A failure shows its message and then reports it shown. Reload instead raises
                    // the tracker flag and calls onMacroSetStateShown directly in composition,
                    // with no snackbar.
                    if (it is MacroSetState.Failed) {
                        val message = stringResource(R.string.error_updating_macro_goals_set)
                        LaunchedEffect(Unit) {
                            snackBarHostState.showSnackbar(message)
                            onMacroSetStateShown()
                        }
                    } else if (it is MacroSetState.Reload) {
                        reloadNutritionTracker.value = true
                        onMacroSetStateShown()
                    }
                }

                /**
                 * Handle manual update state change
                 */
                manualUpdateState.let {
                    when (it) {
                        is ManualUpdateState.Failed -> {
                            LaunchedEffect(Unit) {
                                // A failure with no throwable or no message shows an empty
                                // snackbar. The shown callback waits for it to finish.
                                snackBarHostState.showSnackbar(it.throwable?.message ?: "")
                                onManualUpdateStateShown()
                            }
                        }

                        is ManualUpdateState.Saving -> {}

                        is ManualUpdateState.Success -> {
                            // The success message appears only in manual input mode. In the other
                            // modes this branch neither shows anything nor calls
                            // onManualUpdateStateShown.
                            val isManualInput =
                                realStateManualMealLoggingService is MealLoggingService.ManualInput
                            if (isManualInput) {
                                val message = stringResource(R.string.saved_message)
                                LaunchedEffect(Unit) {
                                    snackBarHostState.showSnackbar(message)
                                    onManualUpdateStateShown()
                                }
                            }
                        }

                        is ManualUpdateState.None -> {}

                        else -> {}
                    }
                }

                // Emitted after the layout, so the indicator draws on top of the body.
                if (showLoadingIndicator) {
                    LoadingIndicator()
                }

                // The three failure dialogs are independent and can all be up at once. Closing one
                // clears only its own failure type.
                healthConnectFailure.generalError?.let {
                    ErrorDialog(throwable = it) {
                        clearHealthConnectFailure(HealthConnectFailureType.GENERAL)
                    }
                }
                healthConnectFailure.macroSyncFailure?.let {
                    ErrorDialog(throwable = it) {
                        clearHealthConnectFailure(HealthConnectFailureType.MACROS)
                    }
                }
                healthConnectFailure.measurementsSyncFailure?.let {
                    ErrorDialog(throwable = it) {
                        clearHealthConnectFailure(HealthConnectFailureType.MEASUREMENTS)
                    }
                }
            }
        }

        (sharedRecipeState as? SharedRecipeState.ShowRecipe)?.let {
            // Handled whatever the UI state is, except while the SDK config loads. Keyed on the
            // recipe id, so the same id does not fire again but a new id does.
            LaunchedEffect(it.id) {
                onShowRecipe(it.id)
            }
        }
    }

    // This sits outside every branch, so the dialog can show even during loading. A picked day
    // closes it and is reported with fromUser set to true, while dismissing just closes it.
    if (showDatePicker.value) {
        DatePicker(
            isCancelable = true,
            initialDate = date,
            onDismiss = {
                showDatePicker.value = false
            },
            onDaySelected = {
                showDatePicker.value = false
                onDateUpdated?.invoke(it, true)
            },
        )
    }
}
