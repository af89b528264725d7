/*
 * Builds the meal log screen. MealLogScreen gets a Hilt view model and pushes the caller's goal
 * settings into it. It turns the view model's LiveData and StateFlow into Compose state and
 * renders MealLog once data exists. MealLog is a stateless view over that data: it forwards every
 * UI event upward through nullable callbacks and only keeps its own bottom-sheet and selected-meal
 * state. Copy and move actions run as chains of boolean flags in MealLogScreen. For example,
 * copying to another day goes from the options menu to the date picker, then to a meal dialog,
 * then to viewModel.copyMeal. Toasts and errors are shown once and then cleared in the view model.
 */
package com.norvorio.nutritiontrackersdk.meallog

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.data.model.local.MealOptionMenuItem
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.DatePicker
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import kotlinx.coroutines.launch

/**
 * Renders one day of the meal log from already loaded data and owns the meal options bottom sheet.
 * Every nullable callback is wrapped in a non-null lambda that does nothing when the caller passed
 * null, so the body never has to check for null. A menu click stores the meal's ident and id, then
 * opens the sheet. Picking an item hides the sheet and reports the stored pair through
 * onMenuItemClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MealLog(
    modifier: Modifier = Modifier,
    macroGoals: MacroGoalGroup,
    water: MacroGoal,
    breakfast: FinderResult.Meal?,
    lunch: FinderResult.Meal?,
    dinner: FinderResult.Meal?,
    snacks: FinderResult.Meal?,
    yesterdayBreakfast: MealLogResponse.YesterdayMeal?,
    yesterdayLunch: MealLogResponse.YesterdayMeal?,
    yesterdayDinner: MealLogResponse.YesterdayMeal?,
    yesterdaySnacks: MealLogResponse.YesterdayMeal?,
    waterUnit: String,
    macrosDisabled: Boolean = false,
    waterDisabled: Boolean = false,
    mealsDisabled: Boolean = false,
    noCoach: Boolean = false,
    showMacrosCardMenuBtn: Boolean = false,
    caloriesEnabled: Boolean = true,
    carbsEnabled: Boolean = true,
    proteinEnabled: Boolean = true,
    fatEnabled: Boolean = true,
    fiberEnabled: Boolean = true,
    isImperialUnit: Boolean = true,
    selectedMacroGoalSetId: Int? = null,
    macroGoalSets: List<MacroGoalSet>? = null,
    onCardClick: ((FinderResult.Meal) -> Unit)? = null,
    onAddMealClick: ((String) -> Unit)? = null,
    onWaterAmountUpdated: ((Int, Int, Boolean, Boolean) -> Unit)? = null,
    onMenuItemClick: ((String, Long?, MealOptionMenuItem) -> Unit)? = null,
    onSingleTabButtonClick: ((String) -> Unit)? = null,
    onConsumedDeleteRequested: ((FinderResult.Consumed) -> Unit)? = null,
    onConsumedDeleteConfirmed: (() -> Unit)? = null,
    onCopyYesterday: ((String, Long) -> Unit)? = null,
    onConsumedMoved: ((String, FinderResult.Consumed) -> Unit)? = null,
    onConsumedClick: ((String, FinderResult.Consumed) -> Unit)? = null,
    onMacrosMenuClick: (() -> Unit)? = null,
    onGoalSetChanged: ((Int) -> Unit)? = null,
    extraContent: (@Composable ColumnScope.() -> Unit)? = null,
    topContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // With skipHalfExpanded the sheet only moves between Hidden and Expanded, so show() opens it
    // fully.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    // Stays an empty string until a meal's menu is opened; the menu header shows it upper-cased.
    var selectedMealIdent by remember { mutableStateOf("") }
    var selectedMealId by remember { mutableStateOf<Long?>(null) }
    // Passed down as a MutableState rather than a value, so the body can switch the style itself;
    // remember keeps the choice across recompositions.
    val dailyMacrosStyle = remember { mutableStateOf<DailyMacrosStyle>(DailyMacrosStyle.Macros) }

    // Labels are resolved here because stringResource only works inside composition; the body
    // receives them as plain strings.
    val breakfastLabel = stringResource(R.string.label_breakfast)
    val lunchLabel = stringResource(R.string.label_lunch)
    val dinnerLabel = stringResource(R.string.label_dinner)
    val snacksLabel = stringResource(R.string.label_snacks)

    // Remembers which meal the options menu belongs to and opens the bottom sheet
    val onMenuClick: (String, Long) -> Unit = { mealIdent, id ->
        selectedMealIdent = mealIdent
        selectedMealId = id
        scope.launch { bottomSheetState.show() }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = SdkTheme.colors.secondaryBackground,
    ) {
        LongPressDraggable(
            modifier = Modifier.fillMaxSize(),
        ) {
            // MealLogBodyContent returns a content lambda, which is invoked at once with the
            // LongPressDraggable receiver. Arguments are positional, and many neighbours share a
            // type (labels are Strings, meals are nullable Meals), so a reordering here still
            // compiles but misroutes data. A null macroGoalSets becomes an empty list.
            MealLogBodyContent(
                extraContent, topContent, macrosDisabled, macroGoals, noCoach, showMacrosCardMenuBtn,
                caloriesEnabled, carbsEnabled, proteinEnabled, fatEnabled, fiberEnabled,
                selectedMacroGoalSetId, macroGoalSets.orEmpty(), dailyMacrosStyle,
                { onMacrosMenuClick?.invoke() }, { onGoalSetChanged?.invoke(it) }, waterDisabled, water,
                isImperialUnit, waterUnit, mealsDisabled, { a, b, c, d -> onWaterAmountUpdated?.invoke(a, b, c, d) },
                breakfastLabel, breakfast, yesterdayBreakfast, { onCardClick?.invoke(it) },
                { onAddMealClick?.invoke(it) }, onMenuClick, { onConsumedDeleteRequested?.invoke(it) },
                { onConsumedDeleteConfirmed?.invoke() }, { m, id -> onCopyYesterday?.invoke(m, id) },
                { m, c -> onConsumedClick?.invoke(m, c) }, lunchLabel, lunch, yesterdayLunch,
                dinnerLabel, dinner, yesterdayDinner, snacksLabel, snacks, yesterdaySnacks,
                { onSingleTabButtonClick?.invoke(it) }, { m, c -> onConsumedMoved?.invoke(m, c) },
            )(this)
        }
    }

    // Sits outside the Surface so the sheet overlays the whole log. Its header is the stored ident
    // upper-cased with the current locale, for example "lunch" becomes "LUNCH".
    MealOptionsMenu(
        mealGroup = selectedMealIdent.toUpperCase(Locale.current),
        state = bottomSheetState
    ) { action ->
        scope.launch {
            // hide() suspends until the sheet is hidden, so the caller's action starts only after
            // the sheet has closed; if the coroutine is cancelled during hide, the callback is
            // skipped.
            bottomSheetState.hide()
            // Sends the ident and id stored by the last onMenuClick, not values captured when the
            // sheet was opened.
            onMenuItemClick?.invoke(
                selectedMealIdent, selectedMealId, action
            )
        }
    }
}

/**
 * Draws the "custom food" and "recipes" shortcut buttons. Each reports a TabType string value
 * through the optional callback.
 */
@Composable
fun MealLogActionButtons(
    onSingleTabButtonClick: ((String) -> Unit)? = null,
) {
    MealLogActionButton(
        iconRes = SdkTheme.images.customFoodIcon,
        stringRes = R.string.custom_food_btn_label,
        shape = SdkTheme.designCardShapes.actionBtn
    ) {
        onSingleTabButtonClick?.invoke(TabType.MyFoods.value)
    }

    // The separator depends on the brand design: a 1 dp gap for V1, a gray divider for V2, and
    // nothing for any other design.
    when (SdkTheme.brand.appTheme.design) {
        AppDesign.V1Design -> {
            Spacer(modifier = Modifier.height(1.dp))
        }
        AppDesign.V2Design -> {
            Divider(
                color = SdkTheme.colors.neutralGray
            )
        }
        else -> {}
    }

    // This button always uses CardShape.Bottom as its shape, while the first button takes its
    // shape from the theme.
    MealLogActionButton(
        iconRes = SdkTheme.images.recipeIcon,
        stringRes = R.string.recipes_tab,
        shape = CardShape.Bottom
    ) {
        onSingleTabButtonClick?.invoke(TabType.Recipes.value)
    }
}

/**
 * Stateful entry point that connects MealLog to MealLogViewModel. It loads on first composition,
 * reloads when asked, and turns row, menu and water events into view model calls plus the caller's
 * navigation callbacks. The caller callbacks carry no meal data; the chosen meal is left in
 * viewModel.selectedMealIdent for later screens to read.
 */
@Composable
fun MealLogScreen(
    modifier: Modifier = Modifier,
    macrosDisabled: Boolean = false,
    waterDisabled: Boolean = false,
    mealsDisabled: Boolean = false,
    noCoach: Boolean = false,
    showMacrosCardMenuBtn: Boolean = false,
    caloriesEnabled: Boolean = true,
    carbsEnabled: Boolean = true,
    proteinEnabled: Boolean = true,
    fatEnabled: Boolean = true,
    fiberEnabled: Boolean = true,
    isImperialUnit: Boolean = true,
    selectedMacroGoalSetId: Int? = null,
    macroGoalSets: List<MacroGoalSet>? = null,
    clientMacroGoals: MacroGoalGroup? = null,
    clientWaterGoal: MacroGoal? = null,
    onCardClick: (() -> Unit)? = null,
    onAddMealClick: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onSingleTabButtonClick: ((String) -> Unit)? = null,
    onMacrosMenuClick: (() -> Unit)? = null,
    onGoalSetChanged: ((Int) -> Unit)? = null,
    onWaterValueSaved: (() -> Unit)? = null,
    onRowClick: ((String) -> Unit)? = null,
    onWaterBtnPressed: ((Boolean) -> Unit)? = null,
    onMealsLogged: ((Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit)? = null,
    reload: MutableState<Boolean>? = null,
    extraContent: (@Composable ColumnScope.() -> Unit)? = null,
    topContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The view model outlives recompositions, so flags such as openAlreadyTracked and
    // consumedToDelete persist while the screen is redrawn.
    val viewModel: MealLogViewModel = hiltViewModel()
    val mealLogData by viewModel.mealLogData.observeAsState()
    var showDatePicker by remember { mutableStateOf(false) }
    var showCopyMealPicker by remember { mutableStateOf(false) }
    var showMoveMealPicker by remember { mutableStateOf(false) }
    var showCopyDateMealPicker by remember { mutableStateOf(false) }
    var selectedMealId by remember { mutableStateOf<Long?>(null) }
    var selectedCopyDate by remember { mutableStateOf<String?>(null) }

    // These run on every recomposition without remember, so the view model always holds the latest
    // caller values, including on the first pass before the initial load.
    viewModel.selectedMacroGoalSetId = selectedMacroGoalSetId
    viewModel.macroGoalSets = macroGoalSets
    viewModel.clientMacroGoals = clientMacroGoals
    viewModel.clientWaterGoal = clientWaterGoal

    val loading by viewModel.loadingState.collectAsState()

    // Deleting takes two steps: the request only stores the item in the view model, and the
    // confirm step deletes whatever is stored there and then reloads.
    val onConsumedDeleteRequested: (FinderResult.Consumed) -> Unit = {
        viewModel.consumedToDelete = it
    }
    val onConsumedDeleteConfirmed: () -> Unit = {
        viewModel.consumedToDelete?.let {
            viewModel.deleteConsumed(it) { viewModel.load() }
        }
    }
    // copyYesterday only receives the id, so the meal ident has to be stored on the view model
    // first.
    val onCopyYesterday: (String, Long) -> Unit = { mealIdent, id ->
        viewModel.selectedMealIdent = mealIdent
        viewModel.copyYesterday(id)
    }

    // Keyed on Unit, so this effect runs once each time the screen enters composition. load() runs
    // every time, while the opened event is tracked once per view model instance.
    LaunchedEffect(Unit) {
        // The "opened" event is sent only once per view model
        if (!viewModel.openAlreadyTracked) {
            viewModel.openAlreadyTracked = true
            viewModel.trackEvent(TrackingEvent.MealLogOpened)
        }
        viewModel.load()
    }

    // The flag is reset before loading, so the caller's single true triggers exactly one reload;
    // reading reload.value also makes this screen recompose whenever the caller sets it.
    if (reload?.value == true) {
        reload.value = false
        viewModel.load()
    }

    // Each message of the view model (copied, moved, ...) is shown once.
    val toast by viewModel.toast.observeAsState()
    // The toast is shown during composition and cleared at once; without clearToast every later
    // recomposition would show it again.
    toast?.let {
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        viewModel.clearToast()
    }

    val error by viewModel.error.observeAsState()
    error?.let {
        // Cleared right after display for the same reason as the toast, so each error is shown
        // once.
        ErrorView(context, it.message)
        viewModel.clearError()
    }

    // Until the first data arrives, nothing of the log is drawn, but the dialogs and the loading
    // indicator below can still appear.
    mealLogData?.let { data ->
        MealLog(
            modifier = modifier,
            macroGoals = data.macroGoals,
            water = data.water,
            breakfast = data.breakfast,
            lunch = data.lunch,
            dinner = data.dinner,
            snacks = data.snacks,
            yesterdayBreakfast = data.yesterdayBreakfast,
            yesterdayLunch = data.yesterdayLunch,
            yesterdayDinner = data.yesterdayDinner,
            yesterdaySnacks = data.yesterdaySnacks,
            waterUnit = viewModel.waterUnit,
            macrosDisabled = macrosDisabled,
            waterDisabled = waterDisabled,
            mealsDisabled = mealsDisabled,
            noCoach = noCoach,
            showMacrosCardMenuBtn = showMacrosCardMenuBtn,
            caloriesEnabled = caloriesEnabled,
            carbsEnabled = carbsEnabled,
            proteinEnabled = proteinEnabled,
            fatEnabled = fatEnabled,
            fiberEnabled = fiberEnabled,
            isImperialUnit = isImperialUnit,
            selectedMacroGoalSetId = selectedMacroGoalSetId,
            macroGoalSets = macroGoalSets,
            onCardClick = { meal ->
                viewModel.selectedMealIdent = meal.mealIdent
                onCardClick?.invoke()
            },
            onAddMealClick = { mealIdent ->
                viewModel.selectedMealIdent = mealIdent
                viewModel.trackEvent(
                    TrackingEvent.AddMealStarted(
                        TrackingEvent.AddMealStarted.Properties(
                            mealName = mealIdent.capitalize(Locale.current)
                        )
                    )
                )
                onAddMealClick?.invoke()
            },
            onWaterAmountUpdated = { oldAmount, newAmount, saveToCloud, isCustomAmount ->
                viewModel.updateWater(
                    value = oldAmount,
                    ounces = newAmount,
                    isAdded = !saveToCloud,
                    debounce = isCustomAmount,
                ) {
                    // Runs after the water update finishes. Custom amounts report a saved value,
                    // button presses report whether water was added.
                    if (isCustomAmount) {
                        // For a custom amount, only onWaterValueSaved fires. For a button press
                        // with saveToCloud = false, the view model gets isAdded = true and
                        // onWaterBtnPressed receives true.
                        onWaterValueSaved?.invoke()
                    }
                    else onWaterBtnPressed?.invoke(!saveToCloud)
                }
            },
            onMenuItemClick = { mealIdent, mealId, menuItem ->
                viewModel.selectedMealIdent = mealIdent
                when (menuItem) {
                    // Unlike the add button, this path sends no AddMealStarted event; it only
                    // stores the ident and calls the caller's callback.
                    MealOptionMenuItem.AddMoreFood -> onAddMealClick?.invoke()
                    MealOptionMenuItem.ViewSummary -> onNutritionSummaryClick?.invoke()
                    // The three copy and move items only store the meal id and raise a flag. The
                    // dialogs at the end of this function do the actual work on the next
                    // composition.
                    MealOptionMenuItem.CopyToDifferentDay -> {
                        selectedMealId = mealId
                        showDatePicker = true
                    }

                    MealOptionMenuItem.CopyToDifferentMeal -> {
                        selectedMealId = mealId
                        showCopyMealPicker = true
                    }

                    MealOptionMenuItem.MoveToDifferentMeal -> {
                        selectedMealId = mealId
                        showMoveMealPicker = true
                    }

                    MealOptionMenuItem.ClearEntries -> {
                        // Clears the meal by its ident alone and reloads only after the delete
                        // completes.
                        viewModel.deleteMeal(mealIdent) { viewModel.load() }
                    }

                    else -> {}
                }
            },
            onSingleTabButtonClick = { tab ->
                onSingleTabButtonClick?.invoke(tab)
                viewModel.selectedMealIdent = null
            },
            onConsumedDeleteRequested = onConsumedDeleteRequested,
            onConsumedDeleteConfirmed = onConsumedDeleteConfirmed,
            onCopyYesterday = onCopyYesterday,
            onConsumedMoved = { destinationMealIdent, consumed ->
                viewModel.moveFood(destinationMealIdent, consumed)
            },
            onConsumedClick = { mealIdent, consumed ->
                viewModel.selectedMealIdent = mealIdent
                when (consumed) {
                    is FinderResult.Meal.ConsumedFood -> {
                        // The selected food is stored on the view model before the caller
                        // navigates, and the caller receives the literal "food".
                        viewModel.setSelectedConsumedFood(consumed)
                        onRowClick?.invoke("food")
                    }
                    is FinderResult.Meal.ConsumedRecipe -> {
                        // Same pattern for recipes, with the literal "recipe"; any other Consumed
                        // subtype is ignored.
                        viewModel.setSelectedConsumedRecipe(consumed)
                        onRowClick?.invoke("recipe")
                    }
                }
            },
            onMacrosMenuClick = onMacrosMenuClick,
            onGoalSetChanged = onGoalSetChanged,
            extraContent = extraContent,
            topContent = topContent,
        )

        // Keyed on data, so the effect reruns whenever a new, non-equal snapshot arrives. The
        // flags come in the order breakfast, lunch, snacks, dinner, water; snacks comes before
        // dinner here. Water counts as logged unless its value is exactly the string "0".
        LaunchedEffect(data) {
            onMealsLogged?.invoke(
                !data.breakfast?.foodList.isNullOrEmpty(),
                !data.lunch?.foodList.isNullOrEmpty(),
                !data.snacks?.foodList.isNullOrEmpty(),
                !data.dinner?.foodList.isNullOrEmpty(),
                data.water.value != "0"
            )
        }
    }

    // Starts the copy-to-another-day chain, opening on the view model's configured date. Picking a
    // day stores it, closes the picker and raises showCopyDateMealPicker.
    if (showDatePicker) {
        DatePicker(
            isCancelable = true,
            initialDate = viewModel.sdkConfig.date,
            onDismiss = {
                showDatePicker = false
            },
            onDaySelected = { date ->
                selectedCopyDate = date
                showDatePicker = false
                scope.launch { showCopyDateMealPicker = true }
            }
        )
    }

    // The dialog only shows while selectedMealIdent is non-null; if it is null, the flag stays
    // true but nothing is drawn.
    if (showCopyMealPicker) {
        viewModel.selectedMealIdent?.let { mealIdent ->
            CopyMealDialog(
                selectedMealIdent = mealIdent,
                onConfirm = { destinationMealIdent ->
                    showCopyMealPicker = false
                    viewModel.copyMealToDifferent(selectedMealId, destinationMealIdent)
                },
                onDismiss = {
                    showCopyMealPicker = false
                }
            )
        }
    }

    // Reuses the copy dialog in move mode. The source ident is passed along with the destination
    // so the view model knows where to take the meal from.
    if (showMoveMealPicker) {
        viewModel.selectedMealIdent?.let { mealIdent ->
            CopyMealDialog(
                selectedMealIdent = mealIdent,
                isMove = true,
                onConfirm = { destinationMealIdent ->
                    showMoveMealPicker = false
                    viewModel.moveMealToDifferent(selectedMealId, mealIdent, destinationMealIdent)
                },
                onDismiss = {
                    showMoveMealPicker = false
                }
            )
        }
    }

    // Needs both a selected ident and a date; dismissing or confirming clears the date, so the
    // next copy starts from a fresh date pick. filterSelected is false here, while the other two
    // dialogs keep the default.
    if (showCopyDateMealPicker) {
        // Resolved during composition because the onConfirm lambda is not composable and cannot
        // call stringResource.
        val mealCopiedMsg = stringResource(id = R.string.meal_copied_message)
        viewModel.selectedMealIdent?.let { mealIdent ->
            selectedCopyDate?.let { date ->
                CopyMealDialog(
                    selectedMealIdent = mealIdent,
                    filterSelected = false,
                    onConfirm = { destinationMealIdent ->
                        showCopyDateMealPicker = false
                        viewModel.copyMeal(
                            selectedMealId,
                            date,
                            destinationMealIdent,
                        ) {
                            // Runs as the completion callback of copyMeal, so the message appears
                            // only after the copy returns.
                            Toast.makeText(context, mealCopiedMsg, Toast.LENGTH_SHORT).show()
                        }
                        selectedCopyDate = null
                    },
                    onDismiss = {
                        showCopyDateMealPicker = false
                        selectedCopyDate = null
                    }
                )
            }
        }
    }

    // Drawn after all other content whenever the view model's loading state is true.
    if (loading) {
        LoadingIndicator()
    }
}

/**
 * The preview covers only the action buttons, wrapped in SdkTheme so the SdkTheme values they read
 * are available.
 */
@Preview
@Composable
fun MealLogPreview() {
    SdkTheme {
        MealLogActionButtons()
    }
}
