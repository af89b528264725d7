/*
 * Shows one food's nutrition and lets the user choose an amount, a unit and, for alcoholic drinks,
 * a carb/fat split before adding or updating it in a meal. FoodDetailScreen reads the selected or
 * consumed food from the shared meal-log view model and asks FoodDetailViewModel to load it. It
 * works out the pre-selected unit and amount and records tracking events. It then renders
 * FoodDetail, whose add callback goes back to FoodDetailViewModel.saveFood. FoodDetail recomputes
 * nutrients through calcNutrients on every amount, unit or slider change, and
 * MacrosLeftNutrientRow turns a macro goal and a nutrient value into a remaining figure.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodContext
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AddButton
import com.norvorio.nutritiontrackersdk.uicomponents.AmountTextField
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionTable
import com.norvorio.nutritiontrackersdk.uicomponents.TextButton
import com.norvorio.nutritiontrackersdk.uicomponents.TooltipPopup
import com.norvorio.nutritiontrackersdk.uicomponents.UnitSelector
import com.norvorio.nutritiontrackersdk.util.calcNutrients
import com.norvorio.nutritiontrackersdk.util.fmtIntValue
import com.norvorio.nutritiontrackersdk.util.fmtValue

/**
 * Stateless toward callers apart from its callbacks: it keeps its own amount, unit, grams and
 * alcohol split, and reports them only through onAddClick as (amount, total grams, unit,
 * carbs-from-alcohol share). With isDisplayOnly it shows nutrients for one of the first serving
 * and hides every input.
 */
@Composable
fun FoodDetail(
    modifier: Modifier = Modifier,
    food: FinderResult.Food,
    macroGoals: MacroGoalGroup? = null,
    isEditMode: Boolean = false,
    isDisplayOnly: Boolean = false,
    displayDailyMacros: Boolean = false,
    preSelectedUnit: String? = null,
    preSelectedAmount: Float? = null,
    onAddClick: ((Float, Float?, String, Float?) -> Unit)? = null,
    onEditCustomFoodClick: ((Long) -> Unit)? = null,
) {
    // Entered amount, selected unit and scaled nutrient values; the amount is pre-filled once if provided
    var hasPrefilled by remember { mutableStateOf(false) }
    // Raw text from AmountTextField; it is kept as a string so partial input such as "1." survives
    // until it parses.
    var amount by remember { mutableStateOf("") }
    // Empty until UnitSelector reports a unit, so the first nutrient calculation runs with an
    // empty unit.
    var unit by remember { mutableStateOf("") }
    // Grams of one unit of the selected serving; it stays null until a unit is selected, and then
    // onAddClick receives null grams.
    var grams: Float? by remember { mutableStateOf(null) }
    // Saveable, so the slider position survives configuration changes; it starts from the food's
    // own alcohol carb share and may be null.
    var carbsFromAlcoholPercentage by rememberSaveable { mutableStateOf(food.alcoholCarbsPercentage) }
    // Keyed on food, so a new food object discards the old result and recalculates from the
    // current inputs.
    var resultNutrients by remember(food) { // an edited custom food shows its new numbers
        mutableStateOf(
            calcNutrients(food.nutrientGroup, amount, unit, grams, carbsFromAlcoholPercentage)
        )
    }
    // Stays 0 unless a pre-selected amount arrives; the daily-macros card uses it as the baseline
    // amount.
    var initialAmount: Float by remember { mutableFloatStateOf(0f) }
    // Runs on every recomposition, but hasPrefilled limits the prefill to the first non-null
    // value, so later changes to preSelectedAmount do not overwrite what the user typed.
    preSelectedAmount?.let {
        if (!hasPrefilled) {
            hasPrefilled = true
            amount = it.fmtValue()
            initialAmount = it
        }
    }
    // Captured here because composition locals can't be read inside the AddButton click lambda.
    val manager = LocalFocusManager.current


    //  VIEWS
    Surface {
        // imePadding keeps the inputs above the soft keyboard, and the scrolling Column lets the
        // content grow past the screen height.
        Box(modifier = modifier
            .imePadding()
            .fillMaxSize()
            .padding(16.dp)) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The card gets the live resultNutrients and the prefilled initialAmount, so it
                // can compare the current entry with the starting one.
                if (displayDailyMacros) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = SdkTheme.elementColors.mealLogHeader,
                        elevation = 0.dp
                    ) {
                        FoodDetailCardContent(macroGoals, resultNutrients, initialAmount)
                    }
                }
                ItemRow(
                    Modifier
                        .padding(horizontal = 22.dp)
                        .padding(top = 16.dp),
                    food.name,
                    titleStyle = SdkTheme.typography.title,
                    imgUrl = food.imgUrl
                )
                NutritionTable(
                    Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 22.dp),
                    resultNutrients,
                    highlightForAlcohol = food.isAlcoholic
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The edit button appears only for custom foods that have a member id and a
                // serving quantity; the callback gets the food id.
                if (food.isCustom && food.memberId != null && food.servingQuantity != null) {
                    TextButton(
                        Modifier
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.edit_food_btn_label),
                        imageResource = R.drawable.ic_summary,
                        color = MaterialTheme.colors.primary,
                        onClick = {
                            onEditCustomFoodClick?.invoke(food.id)
                        })
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Display-only mode computes nutrients for amount "1" of the first serving on each
                // recomposition. It requires at least one serving, because first() throws
                // NoSuchElementException on an empty list.
                if (isDisplayOnly) {
                    val selectedServing = food.servings.first()
                    resultNutrients = calcNutrients(food.nutrientGroup,
                        "1",
                        selectedServing.unit,
                        selectedServing.grams,
                        carbsFromAlcoholPercentage
                    )
                } else {
                    // The split slider appears only for alcoholic foods; its labels are integer
                    // percentages derived from the 0..1 slider value.
                    if (food.isAlcoholic) {
                        // Null shares count as 0, so the labels start at 0% carbs and 100% fat.
                        // Remembered without a key, so they follow the slider only through
                        // onValueChange.
                        var carbsPercent by remember {
                            mutableIntStateOf(
                                ((carbsFromAlcoholPercentage
                                    ?: 0f) * 100).toInt()
                            )
                        }
                        var fatPercent by remember {
                            mutableIntStateOf(100 - carbsPercent)
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    SdkTheme.colors.greyBorder,
                                    RoundedCornerShape(10.dp)
                                )
                        ) {
                            Column {
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    TooltipPopup(
                                        modifier = Modifier
                                            .padding(horizontal = 12.dp)
                                            .padding(top = 12.dp),
                                        iconColor = SdkTheme.colors.greyText,
                                        popupHeader = { Text("") },
                                        popupContent = {
                                            Text(
                                                stringResource(R.string.alcoholic_beverage_guide),
                                                style = SdkTheme.typography.footnoteRegular
                                            )
                                        }
                                    )
                                }
                                // Each move updates the saved share, both percentages and the
                                // nutrients. For example, 0.376 gives 37% carbs, because toInt
                                // truncates, and 63% fat, so the two labels always add to 100.
                                Slider(
                                    value = carbsFromAlcoholPercentage ?: 0f,
                                    onValueChange = { pct ->
                                        carbsFromAlcoholPercentage = pct
                                        carbsPercent = (pct * 100).toInt()
                                        fatPercent = 100 - carbsPercent
                                        resultNutrients = calcNutrients(food.nutrientGroup,
                                            amount,
                                            unit,
                                            grams,
                                            pct
                                        )
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = 8.dp
                                        )
                                )
                                // Carb label left-aligned and fat label right-aligned, each in
                                // half the row width.
                                Row(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 16.dp
                                        )
                                        .padding(bottom = 8.dp)
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .weight(1F)
                                            .wrapContentWidth(Alignment.Start)
                                    ) {
                                        Text(
                                            "${carbsPercent}%",
                                            color = SdkTheme.colors.contentText,
                                            style = SdkTheme.typography.footnoteRegular.copy(
                                                fontWeight = FontWeight.Bold
                                            )
                                        )
                                        Text(
                                            stringResource(R.string.custom_food_total_carb_label),
                                            modifier = Modifier.padding(start = 4.dp),
                                            color = SdkTheme.colors.greyText,
                                            style = SdkTheme.typography.footnoteRegular
                                        )
                                    }
                                    Row(
                                        modifier = Modifier
                                            .weight(1F)
                                            .wrapContentWidth(Alignment.End)
                                    ) {

                                        Text(
                                            "${fatPercent}%",
                                            color = SdkTheme.colors.contentText,
                                            style = SdkTheme.typography.footnoteRegular.copy(
                                                fontWeight = FontWeight.Bold
                                            )
                                        )
                                        Text(
                                            stringResource(R.string.custom_food_total_fat_label),
                                            modifier = Modifier.padding(start = 4.dp),
                                            color = SdkTheme.colors.greyText,
                                            style = SdkTheme.typography.footnoteRegular
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Clearing the field keeps amount empty but calculates with the string
                        // "0f", so the table shows values for a zero amount instead of the last
                        // entry.
                        AmountTextField(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(.5f)
                                .align(Alignment.CenterVertically),
                            amount,
                            onValueChange = {
                                amount = it
                                val targetAmount = if (it.isEmpty()) "0f" else it
                                resultNutrients = calcNutrients(food.nutrientGroup,
                                    targetAmount,
                                    unit,
                                    grams,
                                    carbsFromAlcoholPercentage
                                )
                            }
                        )
                        // The selected unit must exist in food.servings, because first with a
                        // predicate throws if none matches. grams is updated on every selection,
                        // even when the unit stays the same.
                        UnitSelector(
                            Modifier
                                .weight(.9f)
                                .align(Alignment.CenterVertically),
                            food.servings,
                            preSelectedUnit,
                            onValueSelected = { selectedUnit ->
                                val it = selectedUnit.unit
                                var selectedServing = food.servings.first { serv ->
                                    serv.unit == it
                                }
                                grams = selectedServing.grams

                                if (it != unit) {
                                    unit = it
                                    // A non-numeric amount becomes 0 on a unit change, and the
                                    // field is rewritten in fmtValue form, so stray text such as
                                    // "abc" turns into the formatted zero.
                                    var targetAmount = try {
                                        amount.toFloat()
                                    } catch (exception: NumberFormatException) {
                                        0f
                                    }
                                    amount = targetAmount.fmtValue()
                                    // Recalculates with the new unit and its grams; reselecting
                                    // the current unit skips this.
                                    resultNutrients = calcNutrients(food.nutrientGroup,
                                        amount,
                                        unit,
                                        grams,
                                        carbsFromAlcoholPercentage
                                    )
                                }
                            })
                        // For example, 2 scoops at 30 g per scoop gives onAddClick (2, 60,
                        // "scoop", share); with no unit chosen yet, grams is null and so is the
                        // second argument.
                        AddButton(
                            modifier = Modifier
                                .padding(start = 8.dp, top = 5.dp)
                                .weight(.5f)
                                .align(Alignment.CenterVertically),
                            isEditMode = isEditMode,
                            unit = unit,
                            amount = amount,
                            onClick = {
                                manager.clearFocus()
                                val netCarbs = carbsFromAlcoholPercentage
                                val amountValue: Float = try {
                                    // Unparseable text is sent as 0 rather than blocking the
                                    // click.
                                    amount.toFloat()
                                } catch (exception: NumberFormatException) {
                                    0f
                                }
                                // The grams sent are those of the whole amount (grams per unit times amount).
                                onAddClick?.invoke(amountValue, grams?.times(amountValue), unit, netCarbs)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Connects FoodDetail to the meal-log and food-detail view models. It loads the food, shows errors
 * and a loading indicator, tracks events, saves additions or edits, and calls onDoneSaving once
 * saving completes.
 */
@Composable
fun FoodDetailScreen(
    modifier: Modifier = Modifier,
    mealLogBackStackEntry: NavBackStackEntry,
    isEditMode: Boolean,
    isDisplayOnly: Boolean,
    displayDailyMacros: Boolean,
    onDoneSaving: (() -> Unit)? = null,
    onEditCustomFoodClick: ((Long) -> Unit)? = null,
) {
    // VIEW-MODELS
    val mealLogViewModel = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    // The meal-log view model is scoped to the meal-log back-stack entry, so selections made there
    // are visible here, while FoodDetailViewModel belongs to this destination.
    val viewModel = hiltViewModel<FoodDetailViewModel>()
    // Copied on every recomposition, so the meal id and applied flag follow the meal-log
    // selection.
    viewModel.mealIdent = mealLogViewModel.selectedMealIdent
    viewModel.isApplied = mealLogViewModel.selectedMeal.value?.isApplied ?: false

    // DATA SOURCE
    val selectedFoodId = mealLogViewModel.selectedFoodId.observeAsState()
    val food = viewModel.food.observeAsState()
    val consumedFood = mealLogViewModel.selectedConsumedFood.observeAsState()
    val error = viewModel.error.observeAsState()
    val isDone = viewModel.isDone.observeAsState()
    // Loading comes from a flow, unlike the other observed values; both load blocks below are
    // skipped while it is true.
    val isLoading = viewModel.loadingState.collectAsState().value
    // Read once as a plain value, not observed, so a later change to the meal-log data reaches
    // this screen only through another recomposition.
    val mealLogData = mealLogViewModel.mealLogData.value
    val group = mealLogData?.macroGoals

    // PRE-DEFINED PROPERTIES FROM EDIT STATE
    val preSelectedAmount = remember { mutableStateOf<Float?>(null) }
    // Remembered for the life of this composition: the amount and unit to pre-select, and the
    // consumed entry being edited, which is null when adding.
    val preSelectedUnit = remember { mutableStateOf<String?>(null) }
    val editedConsumedId = remember { mutableStateOf<Long?>(null) }

    // OBSERVERS
    error.value?.let {
        // Each error is shown once and then cleared, so a recomposition doesn't show it again.
        val context = LocalContext.current
        ErrorView(context, it.message)
        viewModel.clearError()
    }

    val done = isDone.value
    // Keyed on the done value, so the callback runs when the flag becomes true, not on every
    // recomposition.
    LaunchedEffect(done) {
        if (done == true && onDoneSaving != null) {
            onDoneSaving()
        }
    }


    // EDIT MODE
    consumedFood.value?.let {
        // Edit mode: an empty stored unit or a zero amount becomes null, so the food's defaults or
        // the first serving are used instead. The callback clears the consumed-food selection,
        // which stops this block from loading again.
        if (!isLoading) {
            val foodId = it.foodId
            val consumedId = it.id
            val unit = it.unit.ifEmpty { null }
            val amount = if (it.amount == 0f) null else it.amount
            viewModel.loadFood(foodId) {
                mealLogViewModel.setSelectedConsumedFood(null)
                preSelectedUnit.value = unit
                preSelectedAmount.value = amount
                editedConsumedId.value = consumedId
            }
        }
    }

    // NORMAL MODE
    selectedFoodId.value?.let {
        // Normal mode: loads the picked food and clears the id afterwards, so the request is made
        // once per selection.
        if (!isLoading) {
            viewModel.loadFood(it) {
                mealLogViewModel.setSelectedFoodId(null)
            }
        }
    }

    // VIEW
    food.value?.let { foodData ->
        if (!viewModel.viewAlreadyTracked) {
            // The flag lives on the view model, so the view event is sent once for the view
            // model's lifetime, not on each recomposition.
            viewModel.viewAlreadyTracked = true
            viewModel.trackEvent(
                TrackingEvent.ViewedFoodDetails(
                    properties = TrackingEvent.ViewedFoodDetails.Properties(
                        context = if (isEditMode) {
                            FoodContext.EditFood.value
                        } else {
                            FoodContext.AddFood.value
                        }, name = foodData.name
                    )
                )
            )
        }
        // The food's defaults (first and third components) are used only when nothing is
        // pre-selected and the default unit is non-empty; otherwise the first serving with amount
        // 1 applies.
        if (preSelectedAmount.value == null && preSelectedUnit.value == null) {
            foodData.defaults?.let {
                val (defAmount, _, defUnit) = it
                if (defUnit.isNotEmpty()) {
                    preSelectedAmount.value = defAmount
                    preSelectedUnit.value = defUnit
                }
            }
        }
        // Falls back to the first serving's unit and amount 1, so FoodDetail always gets a unit
        // and an amount to pre-fill.
        FoodDetail(
            modifier,
            foodData,
            group,
            isEditMode,
            isDisplayOnly,
            displayDailyMacros,
            preSelectedUnit.value ?: foodData.servings[0].unit,
            preSelectedAmount.value ?: 1f,
            onAddClick = { amount, grams, unit, carbsFromAlcoholPercentage ->
                if (isEditMode) {
                    // The update event is sent only when a meal is selected; it marks quantity and
                    // unit as changed by comparing them with the pre-selected values.
                    viewModel.mealIdent?.let {
                        viewModel.trackEvent(
                            TrackingEvent.MealUpdated(
                                TrackingEvent.MealUpdated.Properties(
                                    mealName = it.capitalize(Locale.current),
                                    name = foodData.name,
                                    quantityUpdated = amount != preSelectedAmount.value,
                                    unitUpdated = unit != preSelectedUnit.value
                                )
                            )
                        )
                    }
                } else {
                    // The quantity is truncated for the event, so 1.5 is reported as 1, while
                    // saveFood gets the exact amount.
                    viewModel.trackEvent(
                        TrackingEvent.FoodAdded(
                            TrackingEvent.FoodAdded.Properties(
                                name = foodData.name,
                                quantity = amount.toInt(),
                                unit = unit
                            )
                        )
                    )
                }
                viewModel.saveFood(amount, grams, unit, foodData.id, carbsFromAlcoholPercentage, editedConsumedId.value)
            },
            onEditCustomFoodClick = { foodId ->
                onEditCustomFoodClick?.invoke(foodId)
                mealLogViewModel.setSelectedFoodId(foodId)
            }
        )
    }

    // Drawn after the food content, so it appears on top of any food already shown.
    if (isLoading) {
        LoadingIndicator()
    }
}

/**
 * Shows a whole-number figure and the goal's label, or nothing when goal is null.
 */
@Composable
fun MacrosLeftNutrientRow(
    modifier: Modifier = Modifier.padding(end = 16.dp),
    goal: MacroGoal?,
    initialAmount: Float,
    nutrientValue: Float
) {
    goal?.let {
        // The per-unit ratio is fixed the first time nutrientValue is positive and stays fixed
        // while this row is in the composition. For example, nutrientValue 20 with initialAmount 2
        // gives ratio 10.
        val ratio = remember { mutableFloatStateOf(0f) }
        if (ratio.floatValue == 0f && nutrientValue > 0) {
            ratio.floatValue = nutrientValue / initialAmount
        }
        // Example: goal.goal 200 and value 150, with ratio 10 and initialAmount 2, give
        // currentValue 20 and remainingGoal 130. resultGoal is 200 - 130 - 20 = 50, and it drops
        // to 40 when nutrientValue rises to 30. Until the ratio is set, currentValue is 0.
        val currentValue = ratio.floatValue * initialAmount
        val targetValue = it.value.toFloat()
        val remainingGoal = targetValue - currentValue
        val resultGoal = goal.goal.toFloat() - remainingGoal - nutrientValue
        val VALUE = resultGoal.fmtIntValue()
        Row(modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Text(
                text = VALUE,
                modifier = Modifier.alignByBaseline(),
                color = MaterialTheme.colors.onSurface,
                style = SdkTheme.typography.body.copy(fontWeight = FontWeight.SemiBold)
            )
            Text(
                text = it.label,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alignByBaseline(),
                color = SdkTheme.colors.greyText,
                style = SdkTheme.typography.footnoteRegular
            )
        }
    }

}

//------------------------PREVIEW------------------------

@Preview
@Composable
fun FoodDetailPreview() {
    SdkTheme {
        // Uses a mock food and all defaults: add mode, no daily macros, and no pre-selected amount
        // or unit.
        val food = com.norvorio.nutritiontrackersdk.data.mock.resultFood1

        FoodDetail(
            modifier = Modifier.background(SdkTheme.colors.darkContrastBg),
            food = food
        )
    }
}

@Preview
@Composable
fun FoodDetailEditPreview() {
    SdkTheme {
        val food = com.norvorio.nutritiontrackersdk.data.mock.resultFood1

        // Edit mode pre-fills the amount field with 40. The "scoop" unit must exist in the mock
        // food's servings, or selecting it in UnitSelector throws.
        FoodDetail(
            modifier = Modifier.background(SdkTheme.colors.darkContrastBg),
            food = food,
            isEditMode = true,
            preSelectedAmount = 40f,
            preSelectedUnit = "scoop"
        )
    }
}

@Preview
@Composable
fun FoodDetailPreviewSaving() {
    SdkTheme {
        val food = com.norvorio.nutritiontrackersdk.data.mock.resultFood1

        // Passes null pre-selections explicitly, so the amount field starts empty and
        // initialAmount stays 0.
        FoodDetail(
            modifier = Modifier.background(SdkTheme.colors.darkContrastBg),
            food = food,
            isEditMode = false,
            preSelectedAmount = null,
            preSelectedUnit = null
        )
    }
}
