/*
 * Draws the daily macros card in one of two layouts, picked from the design of the current theme
 * brand. DailyMacrosCard reads SdkTheme.brand.appTheme.design on each composition. It forwards to
 * DailyMacrosCardView for V1Design and to DailyMacrosCardAlternative for V2Design, and draws
 * nothing for any other design. The V1 path takes only the goals, the style and the
 * remaining-click callback, so the goal-set, menu, noCoach and per-macro enabled options reach
 * only the V2 path. In both layouts, DailyMacrosStyle.Macros shows the goal view and any other
 * style shows the remaining view.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.MacroView
import com.norvorio.nutritiontrackersdk.uicomponents.MacroViewSu

/**
 * Callers use this entry point, whose parameters cover the inputs of both layouts, so a caller
 * need not know which design is active. By default all five macros are enabled, no goal set is
 * selected and no callbacks are set.
 */
@Composable
fun DailyMacrosCard(
    macroGoals: MacroGoalGroup,
    noCoach: Boolean = false,
    showMenuBtn: Boolean = false,
    caloriesEnabled: Boolean = true,
    carbsEnabled: Boolean = true,
    proteinEnabled: Boolean = true,
    fatEnabled: Boolean = true,
    fiberEnabled: Boolean = true,
    selectedMacroGoalSetId: Int? = null,
    macroGoalSets: List<MacroGoalSet>? = null,
    style: DailyMacrosStyle,
    onRemainingClick: (() -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null,
    onGoalSetChanged: ((Int) -> Unit)? = null
) {
    // The branch is evaluated again on each recomposition, so a change of brand in the enclosing
    // SdkTheme switches the layout.
    when (SdkTheme.brand.appTheme.design) {
        // The V1 layout drops noCoach, showMenuBtn, the enabled flags, the goal-set selection,
        // onMenuClick and onGoalSetChanged.
        AppDesign.V1Design -> DailyMacrosCardView(macroGoals, style, onRemainingClick)
        // The arguments are passed by position, so their order must match the parameter list of
        // DailyMacrosCardAlternative. Reordering one list without the other could silently swap
        // Booleans of the same type, such as carbsEnabled and proteinEnabled, without a compile
        // error.
        AppDesign.V2Design -> DailyMacrosCardAlternative(
            macroGoals,
            noCoach,
            showMenuBtn,
            caloriesEnabled,
            carbsEnabled,
            proteinEnabled,
            fatEnabled,
            fiberEnabled,
            selectedMacroGoalSetId,
            macroGoalSets,
            style,
            onRemainingClick,
            onMenuClick,
            onGoalSetChanged
        )
        else -> {}
    }
}


/**
 * In the V1 layout the whole card is clickable and fires onRemainingClick, so a tap anywhere on
 * the card calls the same callback as the hide control inside it.
 */
@Composable
fun DailyMacrosCardView(
    macroGoals: MacroGoalGroup,
    style: DailyMacrosStyle,
    onRemainingClick: (() -> Unit)? = null
) {
    Card(
        modifier = Modifier
            .clickable {
                // With the ?. call, a tap does nothing when no callback is given, but the card
                // stays clickable and keeps its click semantics either way.
                onRemainingClick?.invoke()
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = SdkTheme.colors.secondarySurface,
        elevation = 0.dp
    ) {
        // Only DailyMacrosStyle.Macros takes this branch, and every other style value gets the
        // remaining-macros layout below.
        if (style == DailyMacrosStyle.Macros) {
            MacroView(
                stringResource(R.string.daily_macros),
                macroGoals = macroGoals,
                showRemainingBtn = true,
                onShowRemainingClick = onRemainingClick
            )
        } else {
            // The two padding modifiers stack: the first adds 8.dp at top and bottom and 0.dp at
            // the sides, and the second adds 12.dp at left and right.
            Column(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Remaining Macros Row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) lets the title take all the width the hide control leaves, which
                    // pushes that control to the right end of the row.
                    Text(
                        stringResource(R.string.remaining_macros),
                        modifier = Modifier.weight(1f),
                        color = SdkTheme.colors.contentText,
                        style = SdkTheme.typography.title
                    )
                    //HideRemaining Button
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clickable {
                                // This inner clickable handles the tap on the hide control, so the
                                // tap reaches the callback from here rather than also from the
                                // Card's own clickable.
                                onRemainingClick?.invoke()
                            }
                            .semantics(mergeDescendants = true) {},
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The icon has no description of its own, because the merged semantics of
                        // the enclosing Row take their label from the Text beside it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_hide),
                            tint = SdkTheme.colors.greyCustomDarkest,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .align(Alignment.CenterVertically),
                            contentDescription = null
                        )
                        Text(
                            stringResource(R.string.hide_remaining_lbl),
                            color = SdkTheme.colors.greyCustomDarker,
                            style = SdkTheme.typography.macroGoal
                        )
                    }
                }
                //1st Row - Calories
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    RemainingMacroCell(Modifier.weight(1f / 4), macroGoals.calories)
                }
                //2nd Row - Other Macros
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(top = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Four cells, each weighted 1/4, share the row width equally.
                    // IntrinsicSize.Min fixes the Row's height to the largest minimum intrinsic
                    // height among the cells, so cells that fill their height come out equally
                    // tall.
                    RemainingMacroCell(Modifier.weight(1f / 4), macroGoals.carbs)
                    RemainingMacroCell(Modifier.weight(1f / 4), macroGoals.fat)
                    RemainingMacroCell(Modifier.weight(1f / 4), macroGoals.protein)
                    RemainingMacroCell(Modifier.weight(1f / 4), macroGoals.fiber)
                }
            }
        }
    }
}

/**
 * New alternatives for Daily Macros card
 */
@Composable
fun DailyMacrosCardAlternative(
    macroGoals: MacroGoalGroup,
    noCoach: Boolean = false,
    showMenuBtn: Boolean = false,
    caloriesEnabled: Boolean = true,
    carbsEnabled: Boolean = true,
    proteinEnabled: Boolean = true,
    fatEnabled: Boolean = true,
    fiberEnabled: Boolean = true,
    selectedMacroGoalSetId: Int? = null,
    macroGoalSets: List<MacroGoalSet>? = null,
    style: DailyMacrosStyle,
    onRemainingClick: (() -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null,
    onGoalSetChanged: ((Int) -> Unit)? = null


) {
    // Unlike the V1 card, this Card has no clickable modifier, so in this code onRemainingClick is
    // handed on only as MacroViewSu's onShowRemainingClick.
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = SdkTheme.colors.secondarySurface,
        elevation = 0.dp
    ) {
        // noCoach wins over style: when it is set, a fixed image is shown, and the macro goals,
        // flags and callbacks go unused.
        if (noCoach) {
            Image(
                painter = painterResource(id = R.drawable.no_coach_macros_card),
                contentDescription = stringResource(R.string.coming_soon)
            )
        } else {
            // Both MacroViewSu calls pass the same arguments except for the title string and
            // inverted = true on the remaining branch, so any new option has to be added to both
            // calls.
            if (style == DailyMacrosStyle.Macros) {
                MacroViewSu(
                    stringResource(R.string.daily_macros_alternative),
                    macroGoals = macroGoals,
                    showRemainingBtn = true,
                    showMenuBtn = showMenuBtn,
                    caloriesEnabled = caloriesEnabled,
                    carbsEnabled = carbsEnabled,
                    proteinEnabled = proteinEnabled,
                    fatEnabled = fatEnabled,
                    fiberEnabled = fiberEnabled,
                    selectedMacroGoalSetId = selectedMacroGoalSetId,
                    macroGoalSets = macroGoalSets,
                    onShowRemainingClick = onRemainingClick,
                    onMenuClick = onMenuClick,
                    onGoalSetChanged = onGoalSetChanged
                )
            } else {
                //Remaining Macros Row
                MacroViewSu(
                    stringResource(R.string.remaining_macros_alternative),
                    macroGoals = macroGoals,
                    inverted = true,
                    showRemainingBtn = true,
                    showMenuBtn = showMenuBtn,
                    caloriesEnabled = caloriesEnabled,
                    carbsEnabled = carbsEnabled,
                    proteinEnabled = proteinEnabled,
                    fatEnabled = fatEnabled,
                    fiberEnabled = fiberEnabled,
                    selectedMacroGoalSetId = selectedMacroGoalSetId,
                    macroGoalSets = macroGoalSets,
                    onShowRemainingClick = onRemainingClick,
                    onMenuClick = onMenuClick,
                    onGoalSetChanged = onGoalSetChanged
                )
            }
        }
    }
}

/**
 * Brand.SU is passed to SdkTheme, the source of the brand.appTheme.design value that
 * DailyMacrosCard branches on.
 */
@Composable
@Preview
fun DailyMacrosCardPreview() {
    SdkTheme(
        brand = Brand.SU,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
        }

    }
}

/**
 * This preview also uses Brand.SU, with a Column spaced 2.dp as its content.
 */
@Composable
@Preview
fun DailyMacrosCardNoGoalsPreview() {
    SdkTheme(
        brand = Brand.SU,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
        }

    }
}

/**
 * This preview also uses Brand.SU, with a Column spaced 2.dp as its content.
 */
@Composable
@Preview
fun DailyMacrosCardRemainingPreview() {
    SdkTheme(
        brand = Brand.SU,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
        }

    }
}

/**
 * Brand.SU2 is passed to SdkTheme here and in the three previews after it.
 */
@Composable
@Preview
fun SUDailyMacrosCardPreview() {
    SdkTheme(
        brand = Brand.SU2,
    ) {
    }
}

@Composable
@Preview
fun SUDailyMacrosCardGoalSetsPreview() {
    SdkTheme(
        brand = Brand.SU2,
    ) {
    }
}

@Composable
@Preview
fun SUDailyMacrosCardNoCoachPreview() {
    SdkTheme(
        brand = Brand.SU2,
    ) {
    }
}

@Composable
@Preview
fun SUDailyMacrosCardRemainingPreview() {
    SdkTheme(
        brand = Brand.SU2,
    ) {
    }
}
