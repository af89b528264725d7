/*
 * Shows a recipe's details and lets the user log a number of servings of it to the meal selected
 * in the meal log. AddRecipeToMealScreen joins two view models. The meal log's, scoped to its back
 * stack entry, supplies the selected meal, recipe or consumed recipe. AddRecipeToMealViewModel
 * loads and prepares the RecipeDetailData, saves the entry and reports errors, loading and
 * completion. The prepared data goes to AddRecipeToMeal, which keeps the typed amount in local
 * state and recomputes macro goals from it on each edit, while clicks flow back up as callbacks
 * carrying the recipe id or the amount.
 */
package com.norvorio.nutritiontrackersdk.recipemeal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.RecipeDetailData
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.AddButton
import com.norvorio.nutritiontrackersdk.uicomponents.AmountTextField
import com.norvorio.nutritiontrackersdk.uicomponents.AsyncImageView
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.LinkifyText
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.uicomponents.MacroView
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionSummaryButton
import com.norvorio.nutritiontrackersdk.uicomponents.TextButton
import com.norvorio.nutritiontrackersdk.uicomponents.UnitSelector
import com.norvorio.nutritiontrackersdk.util.calcNutrientsForTemplate
import com.norvorio.nutritiontrackersdk.util.fmtValue
import com.norvorio.nutritiontrackersdk.util.getMacroGoals

/**
 * Stateful entry point that feeds the meal log's selection into AddRecipeToMealViewModel and
 * renders AddRecipeToMeal once detail data exists. mealLogBackStackEntry must be the meal log's
 * entry, or this screen reads a separate, empty selection. isEditMode and isDisplayOnly pass
 * straight through to the stateless view.
 */
@Composable
internal fun AddRecipeToMealScreen(
    modifier: Modifier = Modifier,
    isEditMode: Boolean,
    isDisplayOnly: Boolean,
    onDoneSaving: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onEditRecipeClick: ((Long) -> Unit)? = null,
    onShareRecipeClick: ((Long) -> Unit)? = null,
    onCopyRecipeClick: ((Long) -> Unit)? = null,
    mealLogBackStackEntry: NavBackStackEntry
) {
    val localContext = LocalContext.current
    // Scoped to the meal log's back stack entry rather than this destination, so the selected
    // meal, recipe and meal log data are those the meal log screen set.
    val mealLogViewModel = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    val viewModel: AddRecipeToMealViewModel = hiltViewModel()
    // These assignments run on every recomposition, so the view model's target meal and applied
    // flag follow the meal log's current selection; a missing selected meal counts as not applied.
    viewModel.mealIdent = mealLogViewModel.selectedMealIdent
    viewModel.isApplied = mealLogViewModel.selectedMeal.value?.isApplied ?: false

    val mealLogData = mealLogViewModel.mealLogData.observeAsState()
    val selectedRecipe = mealLogViewModel.selectedRecipe.observeAsState()
    val selectedConsumedRecipe = mealLogViewModel.selectedConsumedRecipe.observeAsState()
    val error = viewModel.error.observeAsState()
    val isDone = viewModel.isDone.observeAsState()
    val recipeDetailData = viewModel.recipeDetailData.observeAsState()
    // Read from a StateFlow. While it is true, the consumed-recipe branch below starts no further
    // load.
    val loadingState = viewModel.loadingState.collectAsState().value

    // Each error is shown once and then cleared, so later recompositions do not show it again.
    error.value?.let {
        ErrorView(localContext, it.message)
        viewModel.clearError()
    }

    val done = isDone.value
    // Keyed on the done value, so the callback fires when saving turns it true, not on every
    // recomposition.
    LaunchedEffect(done) {
        if (done == true) {
            onDoneSaving?.invoke()
        }
    }

    // A consumed recipe is reloaded first; its amount becomes the preselected amount.
    selectedConsumedRecipe.value?.let { consumedRecipe ->
        if (!loadingState) {
            // A stored amount of zero becomes null, which falls back to one serving further down.
            // For example, a consumed amount of 2.5 preselects 2.5, while 0 preselects 1.
            val consumedAmount = consumedRecipe.amount.takeIf { it != 0f }
            // Runs after the recipe has loaded. Clearing the consumed selection stops this branch
            // from loading again, and promoting the recipe to the selected recipe sends later
            // recompositions down the plain path below.
            viewModel.loadRecipe(consumedRecipe.recipeId) {
                mealLogViewModel.setSelectedConsumedRecipe(null)
                viewModel.selectedRecipe?.let { recipe ->
                    mealLogData.value?.let {
                        viewModel.prepareRecipeDetail(recipe, it)
                    }
                    mealLogViewModel.setSelectedRecipe(recipe)
                    viewModel.preSelectedAmount = consumedAmount
                }
            }
        }
    } ?: run {
        // Plain selection path: detail data is prepared only when both the recipe and the meal log
        // data are present.
        selectedRecipe.value?.let { recipe ->
            mealLogData.value?.let {
                viewModel.prepareRecipeDetail(recipe, it)
            }
        }
    }

    // Until the view model publishes detail data, only the loading indicator can appear.
    recipeDetailData.value?.let { data ->
        AddRecipeToMeal(
            modifier = modifier,
            data = data,
            isEditMode = isEditMode,
            isDisplayOnly = isDisplayOnly,
            preSelectedAmount = viewModel.preSelectedAmount ?: 1f,
            onAddClick = {
                viewModel.addRecipeToMeal(
                    recipeId = data.recipe.id,
                    servings = it
                )
            },
            onNutritionSummaryClick = onNutritionSummaryClick,
            onEditRecipeClick = {
                onEditRecipeClick?.invoke(it)
            },
            onShareRecipeClick = {
                onShareRecipeClick?.invoke(it) ?: run {
                    // When the host supplies no share handler, the view model fetches a link and
                    // hands it to the system share sheet built by sharedLinkCallback.
                    viewModel.getSharedLink(it, sharedLinkCallback(localContext))
                }
            },
            onCopyRecipeClick = {
                onCopyRecipeClick?.invoke(it)
            }
        )
    }

    // Shown whenever loading is true, including the first load before any detail data exists.
    if (loadingState) {
        LoadingIndicator()
    }

}

/**
 * Stateless recipe detail view showing macros for the typed amount, the ingredient list, notes,
 * action buttons and an amount row. isShared replaces the copy, edit and share buttons with a
 * single accept button. isDisplayOnly hides the amount row, so nothing can be added from it.
 */
@Composable
fun AddRecipeToMeal(
    modifier: Modifier = Modifier,
    data: RecipeDetailData,
    isEditMode: Boolean = false,
    isDisplayOnly: Boolean = false,
    isShared: Boolean = false,
    preSelectedAmount: Float? = null,
    onAddClick: ((Float) -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onEditRecipeClick: ((Long) -> Unit)? = null,
    onShareRecipeClick: ((Long) -> Unit)? = null,
    onRecipeAcceptClick: (() -> Unit)? = null,
    onCopyRecipeClick: ((Long) -> Unit)? = null,
) {
    // The brand is captured here so the remembered macro computation and the amount handler use
    // the same brand value.
    val brand = SdkTheme.brand

    // Remembered across recompositions, so a preselected amount is written into the field only
    // once and never overwrites later edits by the user.
    var initialized by remember { mutableStateOf(false) }
    var amountText by remember { mutableStateOf("") }
    // The servings entry is the only unit offered, and its unit label is what AddButton displays.
    val unitList = mutableListOf(
        FinderResult.Food.Serving(
            stringResource(R.string.servings_unit_label),
            0f
        )
    )

    // The preselected amount is applied only once.
    preSelectedAmount?.let {
        if (!initialized) {
            initialized = true
            // Because this state write happens before the remember below, the first macro
            // computation already uses the preselected amount; for example, it uses 2 servings
            // rather than an empty field.
            amountText = fmtValue(it)
        }
    }

    // Keyed on the recipe, so it recomputes only when a different recipe arrives. Within the same
    // recipe, the amount field's change handler replaces the value.
    var macroGoals by remember(data.recipe) {
        mutableStateOf(
            getMacroGoals(
                brand = brand,
                nutrientGroup = calcNutrientsForTemplate(
                    nutrientGroup = data.recipe.nutrientGroup,
                    recipeServings = data.recipe.servings,
                    amount = amountText,
                ),
                goalValues = data.macroGoalValues,
            )
        )
    }

    val focusManager = LocalFocusManager.current


    // Outer padding and spacing in dp; the small margin separates the amount row's controls and
    // the action buttons.
    val margin = 16f
    val smallMargin = 8f

    Surface {
        Box(
            modifier = modifier
                .imePadding()
                .fillMaxSize()
                .padding(margin.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header layout follows the brand's design: V1 draws MacroView directly, V2
                // wraps it in a flat card, and any other design draws no header.
                when (SdkTheme.brand.appTheme.design) {
                    AppDesign.V1Design -> {
                        MacroView(
                            title = data.recipe.name,
                            {},
                            macroGoals = macroGoals
                        )
                    }
                    AppDesign.V2Design -> {
                        Card(
                            shape = RoundedCornerShape(8.dp),
                            backgroundColor = SdkTheme.colors.secondarySurface,
                            elevation = 0.dp,
                            content = {
                                recipeCardContent(data = data, macroGoals = macroGoals)
                            }
                        )
                    }
                    else -> {}
                }

                // The button is always shown; it does nothing when no summary callback is given.
                NutritionSummaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = {
                        onNutritionSummaryClick?.invoke()
                    }
                )

                // The image and its spacer appear only when the recipe has a custom image URL.
                data.recipe.customImageUrl?.let {
                    Spacer(modifier = Modifier.height(18.dp))
                    AsyncImageView(
                        imageUrl = it,
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .height(125.dp),
                        contentScale = ContentScale.Crop,
                        showPlaceholder = false,
                    )
                }

                Spacer(modifier = Modifier.height(18.dp))

                val recipeFoodList = data.recipe.foodList

                // Each ingredient gets one row, with its formatted amount followed by its unit as
                // the subtitle.
                for (food in recipeFoodList) {
                    ItemRow(
                        title = food.name,
                        subTitle = "${fmtValue(food.amount)} ${food.unit}",
                        description = food.nutrientServingLabel,
                        imgUrl = food.imgUrl,
                    )
                }

                // The notes section is left out entirely for empty notes; links inside the notes
                // are made tappable by LinkifyText.
                if (data.recipe.notes.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.recipe_note_label),
                            modifier = Modifier
                                .padding(bottom = margin.dp),
                            color = MaterialTheme.colors.onBackground,
                            style = SdkTheme.typography.bodySemibold.copy(fontWeight = FontWeight.W700)
                        )

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = SdkTheme.elementColors.recipeNotesBackground,
                                    shape = RoundedCornerShape(10.dp)
                                )
                        ) {
                            LinkifyText(
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterStart)
                                    .padding(margin.dp),
                                text = data.recipe.notes,
                                style = SdkTheme.typography.footnoteRegular,
                                textColor = SdkTheme.elementColors.recipeNotesText
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(top = margin.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(smallMargin.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Owned recipes get copy, edit and share actions, each reporting the recipe
                    // id. A shared recipe gets only an accept action.
                    if (!isShared) {
                        TextButton(
                            text = stringResource(R.string.copy_label),
                            imageResource = R.drawable.ic_nt_copy,
                            color = MaterialTheme.colors.primary,
                            onClick = {
                                onCopyRecipeClick?.invoke(data.recipe.id)
                            }
                        )

                        TextButton(
                            text = stringResource(R.string.edit_label),
                            imageResource = R.drawable.ic_macro_edit,
                            color = MaterialTheme.colors.primary,
                            onClick = {
                                onEditRecipeClick?.invoke(data.recipe.id)
                            }
                        )

                        TextButton(
                            text = stringResource(R.string.share_recipe_btn_label),
                            imageResource = R.drawable.ic_nt_share,
                            color = MaterialTheme.colors.secondary,
                            onClick = {
                                onShareRecipeClick?.invoke(data.recipe.id)
                            }
                        )
                    } else {
                        Button(
                            modifier = Modifier
                                .height(40.dp),
                            shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                            colors = ButtonDefaults
                                .buttonColors(
                                    backgroundColor = MaterialTheme.colors.primaryVariant
                                ),
                            onClick = {
                                onRecipeAcceptClick?.invoke()
                            },
                            content = {
                                Text(
                                    text = stringResource(R.string.recipe_accept_btn_label),
                                    color = MaterialTheme.colors.onPrimary,
                                    style = SdkTheme.typography.bodyBold
                                )
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(margin.dp))

                // The amount row is hidden in display-only mode, so neither the amount field nor
                // the add button is reachable.
                if (!isDisplayOnly) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The field's weight and the add button's weight are equal, leaving the
                        // unit selector the widest share of the row.
                        AmountTextField(
                            modifier =
                            Modifier
                                .padding(end = smallMargin.dp)
                                .weight(0.5f)
                                .align(Alignment.CenterVertically),
                            value = amountText,
                            onValueChange = {
                                amountText = it

                                macroGoals = getMacroGoals(
                                    brand = brand,
                                    nutrientGroup = calcNutrientsForTemplate(
                                        nutrientGroup = data.recipe.nutrientGroup,
                                        recipeServings = data.recipe.servings,
                                        amount = amountText,
                                    ),
                                    goalValues = data.macroGoalValues
                                )
                            }
                        )

                        // Selecting has no effect, since servings is the only choice.
                        UnitSelector(
                            modifier = Modifier
                                .weight(0.9f)
                                .align(Alignment.CenterVertically),
                            items = unitList,
                            onValueSelected = {},
                        )

                        AddButton(
                            modifier =
                            Modifier
                                .padding(start = smallMargin.dp, top = 5.dp)
                                .weight(0.5f)
                                .align(Alignment.CenterVertically),
                            isEditMode = isEditMode,
                            unit = unitList[0].unit,
                            amount = amountText,
                            onClick = {
                                focusManager.clearFocus()
                                onAddClick?.invoke(amountText.toFloat())
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(margin.dp))
                }
            }
        }
    }
}

/**
 * Preview composable that renders its content inside SdkTheme, which provides the brand, colors
 * and typography the view reads.
 */
@Composable
internal fun AddRecipeToMealPreview() {
    SdkTheme {
        ComposableSingletonsAddRecipeToMealKt.lambda_5()
    }
}

/**
 * Preview composable that renders its content inside SdkTheme, like the preview above.
 */
@Composable
internal fun AddRecipeToMealSharedPreview() {
    SdkTheme {
        ComposableSingletonsAddRecipeToMealKt.lambda_7()
    }
}

/** Opens the system share sheet with the recipe's link. */
internal fun sharedLinkCallback(context: android.content.Context): (String) -> Unit = { deepLink ->
    val send = android.content.Intent(android.content.Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(android.content.Intent.EXTRA_TEXT, deepLink)
    context.startActivity(
        android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** Card body of the V2 design: the recipe's name over its macro goals for the chosen servings. */
@Composable
internal fun recipeCardContent(data: RecipeDetailData, macroGoals: com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup) {
    // Uses the same MacroView as the V1 header, so both designs show the same goal values for the
    // chosen amount.
    MacroView(
        title = data.recipe.name,
        subtitle = ComposableSingletonsAddRecipeToMealKt.lambda_1,
        macroGoals = macroGoals,
    )
}
