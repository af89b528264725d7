/*
 * Shows a saved meal template as a macro roll-up card, its food rows, optional notes, an edit
 * action and an add-to-meal button pinned at the bottom. AddMealTemplateToMealScreen reads the
 * selected template and macro goals from the meal log view model and builds MealTemplateDetailData
 * from them. It hands that data to the stateless AddMealTemplateToMeal composable, which renders
 * it and reports taps through callbacks. An add tap goes to the screen's own view model, and once
 * its isDone state turns true, onDoneSaving is called.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.MealTemplateDetailData
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.LinkifyText
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.uicomponents.MacroViewSu
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionSummaryButton
import com.norvorio.nutritiontrackersdk.uicomponents.TextButton
import com.norvorio.nutritiontrackersdk.util.calcNutrientsForTemplate
import com.norvorio.nutritiontrackersdk.util.fmtValue
import com.norvorio.nutritiontrackersdk.util.getMacroGoals

/**
 * Stateless view of one template. Every callback is nullable and invoked with a safe call, so
 * leaving one unset turns that tap into a no-op.
 */
@Composable
internal fun AddMealTemplateToMeal(
    modifier: Modifier = Modifier,
    data: MealTemplateDetailData,
    onAddClick: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onEditMealTemplateClick: ((Long) -> Unit)? = null
) {
    // The brand is read once per composition and passed into getMacroGoals to build the macro
    // card's goal entries.
    val brand = SdkTheme.brand
    Surface {
        // The Box holds two children: the scrolling column and the add button aligned to its
        // bottom. The button therefore overlays the column, and imePadding keeps both above the
        // soft keyboard.
        Box(
            modifier = modifier
                .imePadding()
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The scroll position is remembered across recompositions, so long templates keep
            // their offset while state updates arrive.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                //Nutrient roll-up section
                Card(
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = SdkTheme.colors.secondarySurface,
                    elevation = 0.dp
                ) {
                    // Weight and scale below are fixed instead of taken from data. The card's
                    // numbers therefore depend only on this nutrient group and
                    // data.macroGoalValues.
                    val nutrients = data.mealTemplate.nutrientGroup
                    val totalWeight = 1
                    val scale = "1"
                    // The template name is shown as the card title, and the second argument is an
                    // empty lambda, so that interaction does nothing here. All five macro flags
                    // are enabled.
                    MacroViewSu(
                        data.mealTemplate.name,
                        {},
                        getMacroGoals(
                            brand,
                            calcNutrientsForTemplate(
                                nutrients,
                                totalWeight,
                                scale
                            ),
                            data.macroGoalValues
                        ),
                        caloriesEnabled = true,
                        carbsEnabled = true,
                        proteinEnabled = true,
                        fatEnabled = true,
                        fiberEnabled = true
                    )
                }
                // Centered inside the Start-aligned column. It only forwards to
                // onNutritionSummaryClick.
                NutritionSummaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = { onNutritionSummaryClick?.invoke() }
                )
                Spacer(modifier = Modifier.height(18.dp))
                //add meal template foods
                data.mealTemplate.foodList.forEach {
                    // Each food becomes a non-clickable row whose subtitle is the formatted amount
                    // followed by the unit string, separated by one space.
                    ItemRow(title = it.name,
                        subTitle = "${it.amount.fmtValue()} ${it.unit}",
                        description = it.nutrientServingLabel,
                        imgUrl = it.imgUrl)
                }

                // The label and the notes box appear only for non-empty notes, so an empty notes
                // string hides the whole section.
                if (data.mealTemplate.notes.isNotEmpty()) {
                    Column(
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = stringResource(id = R.string.meal_template_note_label),
                            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
                            color = MaterialTheme.colors.onBackground,
                            style = SdkTheme.typography.bodySemibold.copy(
                                fontWeight = FontWeight.W700
                            ))
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    SdkTheme.elementColors.recipeNotesBackground,
                                    RoundedCornerShape(10.dp)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Notes are drawn with the recipe-notes text and background colors
                            // from the SDK theme.
                            LinkifyText(
                                text = data.mealTemplate.notes,
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(16.dp),
                                style = SdkTheme.typography.footnoteRegular,
                                textColor = SdkTheme.elementColors.recipeNotesText)
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The edit action passes the template's id, not the whole template, to
                    // onEditMealTemplateClick.
                    TextButton(
                        text = stringResource(id = R.string.edit_label),
                        imageResource = R.drawable.ic_macro_edit,
                        color = MaterialTheme.colors.primary,
                        onClick = { onEditMealTemplateClick?.invoke(data.mealTemplate.id)}
                    )
                }

                // This reserves scroll room under the last row for the overlaid button. That
                // button takes 46dp of height plus 16dp of bottom padding, 62dp in all, so 68dp
                // lets the final content scroll clear of it.
                Spacer(modifier = Modifier.height(68.dp))
            }
            //add to meal button
            Button(
                onClick = { onAddClick?.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
                    .align(Alignment.BottomCenter)
                    .height(46.dp),
                shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primaryVariant
                )
            ) {
                Text(text = stringResource(id = R.string.button_add_to_meal))
            }
        }
    }
}

/**
 * Stateful wrapper that connects the template view to two view models. It draws the template only
 * once both the selected template and the meal log data are present, shows and clears errors, and
 * overlays a loading indicator while loading.
 */
@Composable
internal fun AddMealTemplateToMealScreen(
    modifier: Modifier = Modifier,
    onDoneSaving: (() -> Unit)? = null,
    onNutritionSummaryClick: (() -> Unit)? = null,
    onEditMealTemplateClick: ((Long) -> Unit)? = null,
    mealLogBackStackEntry: NavBackStackEntry
) {
    // Scoped to the current navigation destination. It owns saving, error, isDone and loading
    // state.
    val viewModel= hiltViewModel<AddMealTemplateToMealViewModel>()
    // Scoped to mealLogBackStackEntry, so it is the same instance the meal log destination uses.
    // That shared instance provides the selected template, the goals and the selected meal ident.
    val mealLogViewModel = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    // observeAsState starts at null until the LiveData emits, so each of these values must be
    // null-checked before use.
    val mealLogDataState = mealLogViewModel.mealLogData.observeAsState()
    val selectedMealTemplateState = mealLogViewModel.selectedMealTemplate.observeAsState()
    val errorMessage = viewModel.error.observeAsState()
    val isDone = viewModel.isDone.observeAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    // A pending error is shown, and clearError is then called in the same composition pass.
    errorMessage.value?.let {
        ErrorView(context = LocalContext.current, msg = it.message)
        viewModel.clearError()
    }
    val done = isDone.value
    // The effect is keyed on done, so it restarts only when the value changes. onDoneSaving runs
    // when the new value is true. A null or false value does nothing.
    LaunchedEffect(done) {
        if(done == true) {
            onDoneSaving?.invoke()
        }
    }
    // If either the template or the meal log data is still null, no content is drawn.
    selectedMealTemplateState.value?.let { mealTemplate ->
        mealLogDataState.value?.let { mealLogData ->
            val templateToAddData = MealTemplateDetailData(
                mealTemplate = mealTemplate,
                macroGoalValues = mealLogData.macroGoalValues
            )
            // The meal ident is read from mealLogViewModel when the button is tapped, not when the
            // screen is composed.
            AddMealTemplateToMeal(
                modifier = modifier,
                data = templateToAddData,
                onAddClick = {viewModel.addMealTemplateToMeal(mealTemplate, mealLogViewModel.selectedMealIdent)},
                onNutritionSummaryClick = onNutritionSummaryClick,
                onEditMealTemplateClick = { onEditMealTemplateClick?.invoke(it) }
            )
        }
    }
    // A null value from the flow does not equal true, so only an explicit true shows the
    // indicator. It is emitted after the content.
    if (loadingState == true) {
        LoadingIndicator()
    }
}

/**
 * Design-time preview of the stateless composable only, with no view models and no callbacks.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
internal fun AddMealTemplateToMealPreview() {
    SdkTheme {
        // Uses the mock template and the mock macro goals, wrapped in SdkTheme so the theme values
        // read inside resolve.
        AddMealTemplateToMeal(data = MealTemplateDetailData(com.norvorio.nutritiontrackersdk.data.mock.resultMealTemplate1, com.norvorio.nutritiontrackersdk.data.mock.macroGoalValuesMock))
    }
}
