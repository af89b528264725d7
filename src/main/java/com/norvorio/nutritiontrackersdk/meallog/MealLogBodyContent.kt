/*
 * Builds the scrollable body of the meal log screen in Jetpack Compose from values and callbacks
 * that one class holds. The class's invoke lays out, top to bottom, optional top content, the
 * daily macros card, the water card, four meal cards with the action buttons, and optional extra
 * content below the padded area. Each block has its own disabled flag, and the meal cards share
 * that flag with the action buttons. All four meal cards share the same parent callbacks, which
 * the body wraps so each card reports a fixed lowercase meal key. Two private helpers build the
 * macros style toggle and the per-card move callback that ignores moves onto the same meal.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * Holds every value and callback the body needs as constructor properties, so the caller builds it
 * once and renders it by calling it like a function. dailyMacrosStyle is the one MutableState
 * input: its value picks the macros card style, and the holder is handed to the style toggle. Meal
 * data may be null for any of the four meals, and the cards receive that null as is.
 */
@Suppress("LongParameterList")
internal class MealLogBodyContent(
    val extraContent: (@Composable ColumnScope.() -> Unit)?,
    val topContent: (@Composable ColumnScope.() -> Unit)?,
    val macrosDisabled: Boolean,
    val macroGoals: MacroGoalGroup,
    val noCoach: Boolean,
    val showMacrosCardMenuBtn: Boolean,
    val caloriesEnabled: Boolean,
    val carbsEnabled: Boolean,
    val proteinEnabled: Boolean,
    val fatEnabled: Boolean,
    val fiberEnabled: Boolean,
    val selectedMacroGoalSetId: Int?,
    val macroGoalSets: List<MacroGoalSet>,
    val dailyMacrosStyle: MutableState<DailyMacrosStyle>,
    val onMacrosMenuClick: () -> Unit,
    val onGoalSetChanged: (Int) -> Unit,
    val waterDisabled: Boolean,
    val water: MacroGoal,
    val isImperialUnit: Boolean,
    val waterUnit: String,
    val mealsDisabled: Boolean,
    val onWaterAmountUpdated: (Int, Int, Boolean, Boolean) -> Unit,
    val breakfastLabel: String,
    val breakfast: FinderResult.Meal?,
    val yesterdayBreakfast: MealLogResponse.YesterdayMeal?,
    val onCardClick: (FinderResult.Meal) -> Unit,
    val onAddMealClick: (String) -> Unit,
    val onMenuClick: (String, Long) -> Unit,
    val onConsumedDeleteRequested: (FinderResult.Consumed) -> Unit,
    val onConsumedDeleteConfirmed: () -> Unit,
    val onCopyYesterday: (String, Long) -> Unit,
    val onConsumedClick: (String, FinderResult.Consumed) -> Unit,
    val lunchLabel: String,
    val lunch: FinderResult.Meal?,
    val yesterdayLunch: MealLogResponse.YesterdayMeal?,
    val dinnerLabel: String,
    val dinner: FinderResult.Meal?,
    val yesterdayDinner: MealLogResponse.YesterdayMeal?,
    val snacksLabel: String,
    val snacks: FinderResult.Meal?,
    val yesterdaySnacks: MealLogResponse.YesterdayMeal?,
    val onSingleTabButtonClick: (String) -> Unit,
    val onConsumedMoved: (String, FinderResult.Consumed) -> Unit,
) {
    // Nests a padded, 16dp-spaced column inside an outer scrolling column, so extraContent and the
    // trailing spacer sit outside the horizontal padding while all cards share it. The layout
    // follows the current SdkTheme brand design. V2 draws dividers between meal cards and puts the
    // action buttons after the last card. V1 puts the buttons below the card column, and any other
    // design shows neither dividers nor buttons.
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The remembered scroll state keeps the scroll position across recomposition, and the
        // whole body, extra content included, scrolls as one.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
        ) {
            // spacedBy puts a 16dp gap between visible children only, so blocks skipped by their
            // flags leave no gap. Because the first child is a zero-size Spacer, the spacing also
            // yields a 16dp gap above the first real block.
            Column(
                Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Leading spacer
                Spacer(Modifier)

                // Top content
                topContent?.invoke(this)

                // Daily Macros
                if (!macrosDisabled) {
                    // Keyed on the MutableState holder itself, not its value, so changing the
                    // style keeps the same click handler; only a different holder from the caller
                    // builds a new one.
                    val onStyleClick = remember(dailyMacrosStyle) {
                        dailyMacrosStyleClick(dailyMacrosStyle)
                    }
                    // Wraps the parent callback in a lambda remembered per onMacrosMenuClick
                    // instance, so the card gets a stable function until the parent passes a
                    // different one.
                    val onMenuClick = remember(onMacrosMenuClick) {
                        { onMacrosMenuClick() }
                    }
                    // The style is read here from dailyMacrosStyle.value, so any write to that
                    // state recomposes this card with the new style.
                    DailyMacrosCard(
                        macroGoals = macroGoals,
                        noCoach = noCoach,
                        showMenuBtn = showMacrosCardMenuBtn,
                        caloriesEnabled = caloriesEnabled,
                        carbsEnabled = carbsEnabled,
                        proteinEnabled = proteinEnabled,
                        fatEnabled = fatEnabled,
                        fiberEnabled = fiberEnabled,
                        selectedMacroGoalSetId = selectedMacroGoalSetId,
                        macroGoalSets = macroGoalSets,
                        style = dailyMacrosStyle.value,
                        onRemainingClick = onStyleClick,
                        onMenuClick = onMenuClick,
                        onGoalSetChanged = onGoalSetChanged,
                    )
                }

                // Water
                if (!waterDisabled) {
                    // In imperial mode the caller's waterUnit string is shown. Otherwise the ml
                    // label resource is used and waterUnit is ignored, so passing a metric unit
                    // string has no effect.
                    val unit = if (isImperialUnit) {
                        waterUnit
                    } else {
                        stringResource(R.string.unit_ml_label)
                    }
                    // Yields the very function it was given, remembered per instance, so the card
                    // receives onWaterAmountUpdated unchanged.
                    val onWaterClick = remember(onWaterAmountUpdated) {
                        onWaterAmountUpdated
                    }
                    WaterCard(
                        water = water,
                        unit = unit,
                        isImperialUnit = isImperialUnit,
                        onAmountUpdated = onWaterClick,
                    )
                }

                // Meal cards and both placements of the action buttons sit under this flag, so
                // disabling meals hides the buttons in every design.
                if (!mealsDisabled) {
                    // Add Meal
                    Column(verticalArrangement = Arrangement.spacedBy(SdkTheme.dimens.addMealCardSpacing)) {
                            // Each card gets most parent callbacks directly. Add-meal and
                            // consumed-click are bound here to a fixed lowercase key ("breakfast",
                            // "lunch", "dinner", "snacks") that does not depend on the displayed
                            // label. The move callback is built per meal by consumedMoveFor
                            // without remember, so a new move function is passed on every
                            // recomposition.
                            AddMealCard(
                                mealLabel = breakfastLabel,
                                cardShape = SdkTheme.designCardShapes.breakfast,
                                meal = breakfast,
                                yesterdayMeal = yesterdayBreakfast,
                                onCardClick = onCardClick,
                                onAddMealClick = remember(onAddMealClick) { { onAddMealClick("breakfast") } },
                                onMenuClick = onMenuClick,
                                onConsumedDeleteRequested = onConsumedDeleteRequested,
                                onConsumedDeleteConfirmed = onConsumedDeleteConfirmed,
                                onCopyYesterday = onCopyYesterday,
                                onConsumedMoved = consumedMoveFor(onConsumedMoved, breakfast, breakfastLabel),
                                onConsumedClick = remember(onConsumedClick) {
                                    { consumed: FinderResult.Consumed -> onConsumedClick("breakfast", consumed) }
                                },
                            )
                            // The outer check excludes V1 and the when acts only on V2, so the
                            // divider appears under V2 only; any other design falls through to
                            // Unit and draws nothing.
                            if (SdkTheme.brand.appTheme.design != AppDesign.V1Design) {
                                when (SdkTheme.brand.appTheme.design) {
                                    AppDesign.V2Design -> {
                                        Divider(
                                            color = SdkTheme.colors.neutralGray,
                                        )
                                    }
                                    else -> Unit
                                }
                            }

                            AddMealCard(
                                mealLabel = lunchLabel,
                                cardShape = SdkTheme.designCardShapes.lunch,
                                meal = lunch,
                                yesterdayMeal = yesterdayLunch,
                                onCardClick = onCardClick,
                                onAddMealClick = remember(onAddMealClick) { { onAddMealClick("lunch") } },
                                onMenuClick = onMenuClick,
                                onConsumedDeleteRequested = onConsumedDeleteRequested,
                                onConsumedDeleteConfirmed = onConsumedDeleteConfirmed,
                                onCopyYesterday = onCopyYesterday,
                                onConsumedMoved = consumedMoveFor(onConsumedMoved, lunch, lunchLabel),
                                onConsumedClick = remember(onConsumedClick) {
                                    { consumed: FinderResult.Consumed -> onConsumedClick("lunch", consumed) }
                                },
                            )
                            if (SdkTheme.brand.appTheme.design != AppDesign.V1Design) {
                                when (SdkTheme.brand.appTheme.design) {
                                    AppDesign.V2Design -> {
                                        Divider(
                                            color = SdkTheme.colors.neutralGray,
                                        )
                                    }
                                    else -> Unit
                                }
                            }

                            AddMealCard(
                                mealLabel = dinnerLabel,
                                cardShape = SdkTheme.designCardShapes.dinner,
                                meal = dinner,
                                yesterdayMeal = yesterdayDinner,
                                onCardClick = onCardClick,
                                onAddMealClick = remember(onAddMealClick) { { onAddMealClick("dinner") } },
                                onMenuClick = onMenuClick,
                                onConsumedDeleteRequested = onConsumedDeleteRequested,
                                onConsumedDeleteConfirmed = onConsumedDeleteConfirmed,
                                onCopyYesterday = onCopyYesterday,
                                onConsumedMoved = consumedMoveFor(onConsumedMoved, dinner, dinnerLabel),
                                onConsumedClick = remember(onConsumedClick) {
                                    { consumed: FinderResult.Consumed -> onConsumedClick("dinner", consumed) }
                                },
                            )
                            if (SdkTheme.brand.appTheme.design != AppDesign.V1Design) {
                                when (SdkTheme.brand.appTheme.design) {
                                    AppDesign.V2Design -> {
                                        Divider(
                                            color = SdkTheme.colors.neutralGray,
                                        )
                                    }
                                    else -> Unit
                                }
                            }

                            AddMealCard(
                                mealLabel = snacksLabel,
                                cardShape = SdkTheme.designCardShapes.snacks,
                                meal = snacks,
                                yesterdayMeal = yesterdaySnacks,
                                onCardClick = onCardClick,
                                onAddMealClick = remember(onAddMealClick) { { onAddMealClick("snacks") } },
                                onMenuClick = onMenuClick,
                                onConsumedDeleteRequested = onConsumedDeleteRequested,
                                onConsumedDeleteConfirmed = onConsumedDeleteConfirmed,
                                onCopyYesterday = onCopyYesterday,
                                onConsumedMoved = consumedMoveFor(onConsumedMoved, snacks, snacksLabel),
                                onConsumedClick = remember(onConsumedClick) {
                                    { consumed: FinderResult.Consumed -> onConsumedClick("snacks", consumed) }
                                },
                            )
                            if (SdkTheme.brand.appTheme.design != AppDesign.V1Design) {
                                when (SdkTheme.brand.appTheme.design) {
                                    AppDesign.V2Design -> {
                                        Divider(
                                            color = SdkTheme.colors.neutralGray,
                                        )

                                        // Under V2 the buttons follow the last divider inside the
                                        // meal column, so they are spaced by addMealCardSpacing
                                        // rather than the outer 16dp gap.
                                        MealLogActionButtons(
                                            onSingleTabButtonClick = onSingleTabButtonClick,
                                        )
                                    }
                                    else -> Unit
                                }
                            }
                    }

                        // V1 shows the action buttons below the meal cards
                        when (SdkTheme.brand.appTheme.design) {
                            // Under V1 the buttons are a sibling of the meal column, so they get
                            // the outer 16dp spacing. Because this when is still inside the
                            // mealsDisabled check, V1 shows no buttons when meals are disabled.
                            AppDesign.V1Design -> {
                                Column(verticalArrangement = Arrangement.Top) {
                                    MealLogActionButtons(
                                        onSingleTabButtonClick = onSingleTabButtonClick,
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
            }

            // Extra content
            extraContent?.invoke(this)

            // Trailing spacer
            Spacer(Modifier.height(16.dp))
        }
    }
}

// Switches the daily macros card between its Macros and Remaining styles.
private fun dailyMacrosStyleClick(dailyMacrosStyle: MutableState<DailyMacrosStyle>): () -> Unit =
    MacrosStyleToggle(dailyMacrosStyle)

// Move callback of one meal card: hands the item to onConsumedMoved with the card's meal ident,
// unless the item was dropped back on the meal it comes from.
private fun consumedMoveFor(
    onConsumedMoved: (String, FinderResult.Consumed) -> Unit,
    meal: FinderResult.Meal?,
    label: String,
): (FinderResult.Consumed) -> Unit {
    // Built once per call; the returned lambda forwards to it only after the same-meal check
    // below.
    val move = BreakfastConsumedMoved(onConsumedMoved, meal, label)
    // The card's meal is meal.mealIdent when meal data exists, else the lowercased label. For
    // example, with lunch null and label "Lunch", an item whose mealIdent is "lunch" is ignored
    // while one with "dinner" goes to move. With a loaded meal whose mealIdent is "lunch", the
    // label is not consulted at all.
    return { consumed ->
        if (consumed.mealIdent != (meal?.mealIdent ?: label.lowercase())) move(consumed)
    }
}
